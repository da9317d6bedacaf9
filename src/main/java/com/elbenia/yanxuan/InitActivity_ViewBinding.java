/*
 * Connects an InitActivity to its view tree: the constructor fills draw0 to draw4 and routes
 * start_text clicks to onClick, and unbind clears those fields and the listener again, so the
 * constructor must come first and unbind may run only once.
 */
package com.elbenia.yanxuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InitActivity_ViewBinding<T extends InitActivity> implements Unbinder {
    protected T target;

    private View startTextView;

    @UiThread
    public InitActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view is not an ImageView, naming
        // the field in the message.
        target.draw0 = Utils.findRequiredViewAsType(source, R.id.start_draw0, "field 'draw0'", ImageView.class);
        target.draw1 = Utils.findRequiredViewAsType(source, R.id.start_draw1, "field 'draw1'", ImageView.class);
        target.draw2 = Utils.findRequiredViewAsType(source, R.id.start_draw2, "field 'draw2'", ImageView.class);
        target.draw3 = Utils.findRequiredViewAsType(source, R.id.start_draw3, "field 'draw3'", ImageView.class);
        target.draw4 = Utils.findRequiredViewAsType(source, R.id.start_draw4, "field 'draw4'", ImageView.class);
        View startText = Utils.findRequiredView(source, R.id.start_text, "method 'onClick'");
        this.startTextView = startText;
        // The debouncing listener drops clicks that follow each other too quickly, so a fast
        // double tap runs onClick once.
        startText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.draw0 = null;
        target.draw1 = null;
        target.draw2 = null;
        target.draw3 = null;
        target.draw4 = null;

        // Removing the listener also drops the anonymous listener's captured reference to target.
        this.startTextView.setOnClickListener(null);
        this.startTextView = null;

        this.target = null;
    }
}
