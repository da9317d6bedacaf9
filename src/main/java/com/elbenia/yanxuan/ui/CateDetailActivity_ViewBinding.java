/*
 * Stores iv, the RecyclerView at R.id.list and the PullListLayout at R.id.pulllist on
 * CateDetailActivity, without wiring any event. unbind nulls the three fields and then target, and
 * a second call throws IllegalStateException.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.widget.pulllistview.PullListLayout;

public class CateDetailActivity_ViewBinding<T extends CateDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CateDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    // The cast is checked at bind time, so the view at this id must be a PullListLayout or a
    // subclass of it.
    target.pullList = Utils.findRequiredViewAsType(source, R.id.pulllist, "field 'pullList'", PullListLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv = null;
    target.mRecyclerView = null;
    target.pullList = null;

    this.target = null;
  }
}
