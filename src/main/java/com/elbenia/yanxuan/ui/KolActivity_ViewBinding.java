/*
 * Connects KolActivity's check and submit texts to views under a root view, and sends debounced
 * clicks on either one to the same onClick, passing the clicked view. unbind removes both
 * listeners, clears the fields and throws if run twice.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;

public class KolActivity_ViewBinding<T extends KolActivity> implements Unbinder {
  protected T target;

  private View tvCheckView;

  private View tvSubmitView;

  @UiThread
  public KolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Both views are activity fields and click sources, so each is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tv_check' and method 'onClick'");
    target.tv_check = Utils.castView(view, R.id.tv_check, "field 'tv_check'", TextView.class);
    tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the single onClick can tell check from submit.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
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

    target.tv_check = null;
    target.tv_submit = null;

    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
