/*
 * Connects CouponSelectActivity's pager and tab indicator fields to views under a root view, and
 * sends debounced clicks on the toolbar's right button to toInstructions. unbind clears those
 * fields and the listener, and may run only once.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class CouponSelectActivity_ViewBinding<T extends CouponSelectActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View standardToolbarRightView;

  @UiThread
  public CouponSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The button is looked up but not stored in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.standard_toolbar_right, "method 'toInstructions'");
    standardToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInstructions();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.magicIndicator = null;

    standardToolbarRightView.setOnClickListener(null);
    standardToolbarRightView = null;

    this.target = null;
  }
}
