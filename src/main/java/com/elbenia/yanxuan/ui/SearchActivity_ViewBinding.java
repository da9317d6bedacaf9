/*
 * Connects a SearchActivity to its layout. The constructor finds the search view and the
 * recommendation list in the root view and stores them in the activity's fields. unbind nulls both
 * fields and the activity reference, so a second unbind throws.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.widgets.SimpleSearchView;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SimpleSearchView.class);
    // The list comes from the vp_recommend view, which must be a RecyclerView or the typed lookup
    // throws.
    target.mLikeList = Utils.findRequiredViewAsType(source, R.id.vp_recommend, "field 'mLikeList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchView = null;
    target.mLikeList = null;

    this.target = null;
  }
}
