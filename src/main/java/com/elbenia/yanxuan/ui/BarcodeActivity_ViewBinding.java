/*
 * Binds BarcodeActivity's background, two image views and share, and sends clicks on share and
 * close to target.onClick, which gets the clicked view as its argument. share is both a field and
 * a click source, so one lookup serves both, while close only gets a listener. unbind clears the
 * fields, detaches both listeners and then drops target, and it throws if called again.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;

public class BarcodeActivity_ViewBinding<T extends BarcodeActivity> implements Unbinder {
  protected T target;

  private View shareView;

  private View closeView;

  @UiThread
  public BarcodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.link_bg = Utils.findRequiredViewAsType(source, R.id.link_bg, "field 'link_bg'", FrameLayout.class);
    target.link = Utils.findRequiredViewAsType(source, R.id.link, "field 'link'", ImageView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    // Finding the view once and then running castView on it gives the field and the listener the
    // same view, and a layout where this id is not a TextView fails at bind time.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.link_bg = null;
    target.link = null;
    target.head = null;
    target.share = null;

    shareView.setOnClickListener(null);
    shareView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
