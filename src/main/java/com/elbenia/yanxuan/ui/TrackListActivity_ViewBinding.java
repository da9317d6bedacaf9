/*
 * Puts the PullListLayout (id pulllist) and the recycler view (id list) of the track list screen
 * into the activity's fields. No listeners are attached, so unbind only clears the two fields, and
 * a second unbind throws.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.widget.pulllistview.PullListLayout;

public class TrackListActivity_ViewBinding<T extends TrackListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TrackListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.pullList = Utils.findRequiredViewAsType(source, R.id.pulllist, "field 'pullList'", PullListLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pullList = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
