/*
 * Connects a CategoryFragment to its layout. The constructor looks up the search box, both
 * recycler lists and the pull layout by id and stores them in the fragment's fields, then routes
 * clicks on the clear view to searchClear. unbind undoes all of this and may run only once per
 * binding.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.widget.pulllistview.PullListLayout;

public class CategoryFragment_ViewBinding<T extends CategoryFragment> implements Unbinder {
    protected T target;

    private View searchClearView;

    @UiThread
    public CategoryFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.etQuery = Utils.findRequiredViewAsType(source, R.id.etKey, "field 'etQuery'", EditText.class);
        target.mRecyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recycler_left, "field 'mRecyclerViewLeft'", RecyclerView.class);
        target.mRecyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recycler_right, "field 'mRecyclerViewRight'", RecyclerView.class);
        target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", PullListLayout.class);
        // The clear view has no field in the fragment, so it is kept here only so unbind can
        // detach its listener.
        searchClearView = Utils.findRequiredView(source, R.id.clear, "method 'searchClear'");
        searchClearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchClear();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here instead of silently clearing
        // nothing.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }

        // Nulling these fields drops the fragment's references to the views. target itself is
        // cleared last so the guard above catches a repeated call.
        target.etQuery = null;
        target.mRecyclerViewLeft = null;
        target.mRecyclerViewRight = null;
        target.pull = null;

        searchClearView.setOnClickListener(null);
        searchClearView = null;

        this.target = null;
    }
}
