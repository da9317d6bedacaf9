/*
 * Connects HomeFragment's fields and click handlers to views found in a given root view using
 * ButterKnife's helpers, and undoes that in unbind. The search field and the message icon forward
 * clicks to toSearch and toMessage through debouncing listeners. Their views are kept in the two
 * view fields so unbind can remove the listeners.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.widget.pulllistview.PullListLayout;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    protected T target;

    private View view2131296455;

    private View view2131296967;

    @UiThread
    public HomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.pullListLayout = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pullListLayout'", PullListLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // The search view is both stored as etQuery and given a click handler, so it is looked up
        // once and then cast to TextView.
        view = Utils.findRequiredView(source, R.id.etKey, "field 'etQuery' and method 'toSearch'");
        target.etQuery = Utils.castView(view, R.id.etKey, "field 'etQuery'", TextView.class);
        view2131296455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_message, "method 'toMessage'");
        view2131296967 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMessage();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.pullListLayout = null;
        target.mRecyclerView = null;
        target.etQuery = null;

        view2131296455.setOnClickListener(null);
        view2131296455 = null;
        view2131296967.setOnClickListener(null);
        view2131296967 = null;

        this.target = null;
    }
}
