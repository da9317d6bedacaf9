/*
 * Connects OrderDetailActivity's annotated fields to the views in its layout and routes clicks on
 * three of those views to its onclick method. The constructor looks up each view by id in source,
 * failing if one is missing or of the wrong type, and installs debouncing click listeners. unbind
 * reverses all of it. The two must run in that order, once each: unbind clears target, and a
 * second call throws.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  protected T target;

  /**
   * The three click views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View orderCancelView;

  private View orderPayView;

  private View tvCommendView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view is not of the requested type.
    target.order_state = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'order_state'", TextView.class);
    target.text_consignee = Utils.findRequiredViewAsType(source, R.id.text_consignee, "field 'text_consignee'", TextView.class);
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    target.order_id = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'order_id'", TextView.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
    target.ticket_type = Utils.findRequiredViewAsType(source, R.id.ticket_type, "field 'ticket_type'", TextView.class);
    target.order_good_money = Utils.findRequiredViewAsType(source, R.id.order_good_money, "field 'order_good_money'", TextView.class);
    target.order_ship_money = Utils.findRequiredViewAsType(source, R.id.order_ship_money, "field 'order_ship_money'", TextView.class);
    target.order_total_money = Utils.findRequiredViewAsType(source, R.id.order_total_money, "field 'order_total_money'", TextView.class);
    // Found and cast in two steps because this view needs both the field and a click listener.
    view = Utils.findRequiredView(source, R.id.order_cancel, "field 'order_cancel' and method 'onclick'");
    target.order_cancel = Utils.castView(view, R.id.order_cancel, "field 'order_cancel'", TextView.class);
    orderCancelView = view;
    // A debouncing listener drops further clicks on any such view until the main thread runs the
    // re-enable it posts, so a double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, and onclick tells the three apart by id.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_pay, "field 'order_pay' and method 'onclick'");
    target.order_pay = Utils.castView(view, R.id.order_pay, "field 'order_pay'", TextView.class);
    orderPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commend, "field 'tv_commend' and method 'onclick'");
    target.tv_commend = Utils.castView(view, R.id.tv_commend, "field 'tv_commend'", TextView.class);
    tvCommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.express_name = Utils.findRequiredViewAsType(source, R.id.express_name, "field 'express_name'", TextView.class);
    target.express_layout = Utils.findRequiredViewAsType(source, R.id.express_layout, "field 'express_layout'", LinearLayout.class);
    target.mail_no = Utils.findRequiredViewAsType(source, R.id.mail_no, "field 'mail_no'", TextView.class);
    target.comment_layout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'comment_layout'", RelativeLayout.class);
    // Overwrites the field's initial null in the activity.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.order_state = null;
    target.text_consignee = null;
    target.text_phone = null;
    target.text_address = null;
    target.order_id = null;
    target.order_time = null;
    target.ticket_type = null;
    target.order_good_money = null;
    target.order_ship_money = null;
    target.order_total_money = null;
    target.order_cancel = null;
    target.order_pay = null;
    target.tv_commend = null;
    target.express_name = null;
    target.express_layout = null;
    target.mail_no = null;
    target.comment_layout = null;
    target.mRecyclerView = null;

    // A view holds one click listener, so this also clears any listener the activity installed
    // later on order_pay or order_cancel.
    orderCancelView.setOnClickListener(null);
    orderCancelView = null;
    orderPayView.setOnClickListener(null);
    orderPayView = null;
    tvCommendView.setOnClickListener(null);
    tvCommendView = null;

    // A null target marks the binding as cleared.
    this.target = null;
  }
}
