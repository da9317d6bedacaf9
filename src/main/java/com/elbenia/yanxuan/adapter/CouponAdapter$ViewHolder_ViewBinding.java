/*
 * Connects one coupon row's views to the ViewHolder's fields and routes the radio button's checked
 * changes to the holder's select method. The constructor looks up each view by id in the row view,
 * and ButterKnife's Utils throws if a view is missing or has the wrong type. unbind reverses all
 * of this once; a second call throws.
 */
package com.elbenia.yanxuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;

public class CouponAdapter$ViewHolder_ViewBinding<T extends CouponAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener from the same view.
   */
  private View rbCouponView;

  @UiThread
  public CouponAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvCouponId = Utils.findRequiredViewAsType(source, R.id.tv_coupon_id, "field 'tvCouponId'", TextView.class);
    target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvCouponTime'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.tvCouponDes = Utils.findRequiredViewAsType(source, R.id.tv_coupon_des, "field 'tvCouponDes'", TextView.class);
    // Looked up once as a plain View, so that the same reference can be cast for the field and
    // also receive the listener.
    View view = Utils.findRequiredView(source, R.id.rb_coupon, "field 'rbCoupon' and method 'select'");
    target.rbCoupon = Utils.castView(view, R.id.rb_coupon, "field 'rbCoupon'", RadioButton.class);
    rbCouponView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          // Forwards the new checked state; select acts only when it is true.
          target.select(p1);
        }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCouponName = null;
    target.tvCouponId = null;
    target.tvCouponTime = null;
    target.tvCouponPrice = null;
    target.tvCouponDes = null;
    target.rbCoupon = null;
    ((CompoundButton) rbCouponView).setOnCheckedChangeListener(null);
    rbCouponView = null;

    // A null target marks the bindings as cleared, which is what the guard at the top of unbind
    // checks.
    this.target = null;
  }
}
