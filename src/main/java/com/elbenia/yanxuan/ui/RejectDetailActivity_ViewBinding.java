/*
 * Binds a RejectDetailActivity's views and its back button click. The constructor looks up every
 * bound view in the source view, stores each in the matching target field, and routes back_btn
 * clicks to target.onclick. unbind nulls all of those fields, detaches the one click listener it
 * kept a view for, and then clears target. A second unbind throws.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;

public class RejectDetailActivity_ViewBinding<T extends RejectDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View backBtnView;

  @UiThread
  public RejectDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.order_id = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'order_id'", TextView.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
    target.back_type = Utils.findRequiredViewAsType(source, R.id.back_type, "field 'back_type'", TextView.class);
    target.back_comment = Utils.findRequiredViewAsType(source, R.id.back_comment, "field 'back_comment'", TextView.class);
    target.back_num = Utils.findRequiredViewAsType(source, R.id.back_num, "field 'back_num'", TextView.class);
    target.back_price = Utils.findRequiredViewAsType(source, R.id.back_price, "field 'back_price'", TextView.class);
    // One lookup serves as both the field and the click source. A missing view throws with this
    // description.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back_btn' and method 'onclick'");
    target.back_btn = Utils.castView(view, R.id.back_btn, "field 'back_btn'", TextView.class);
    backBtnView = view;
    // The debouncing listener suppresses rapid repeat taps, so the withdrawal dialog is not opened
    // twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.text_good_name = Utils.findRequiredViewAsType(source, R.id.text_good_name, "field 'text_good_name'", TextView.class);
    target.text_good_price = Utils.findRequiredViewAsType(source, R.id.text_good_price, "field 'text_good_price'", TextView.class);
    // The field is named iv but bound to R.id.iv_image. The description string uses the field
    // name.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.order_id = null;
    target.order_time = null;
    target.back_type = null;
    target.back_comment = null;
    target.back_num = null;
    target.back_price = null;
    target.back_btn = null;
    target.text_good_name = null;
    target.text_good_price = null;
    target.iv = null;

    // Detaching the listener stops clicks from reaching the target after its fields are nulled.
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    // Cleared last, so every step above can still use target.
    this.target = null;
  }
}
