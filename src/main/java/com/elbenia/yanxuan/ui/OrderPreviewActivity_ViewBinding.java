/*
 * Connects OrderPreviewActivity to its layout. The constructor looks up twelve views by id and
 * stores them in the activity's fields, sets click handlers on the submit button and on the
 * consignee, invoice and coupon rows, and adds a text watcher to the note field. Each view that
 * gets a listener is also kept in a field here so unbind can remove that listener. unbind clears
 * the activity's fields and all listeners, and throws if it runs a second time.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;

public class OrderPreviewActivity_ViewBinding<T extends OrderPreviewActivity> implements Unbinder {
  protected T target;

  private View ticketLayoutView;

  private View couponLayoutView;

  private View commentView;

  private TextWatcher commentTextWatcher;

  private View consigneeLayoutView;

  private View summitButtonView;

  @UiThread
  public OrderPreviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.layout_goods, "field 'goodsLayout'", LinearLayout.class);
    target.tvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tvTicket'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    // findRequiredView throws when the id is missing from the layout, naming the field and method
    // in its message; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.button_summit, "field 'btnSubmit' and method 'submitOrder'");
    target.btnSubmit = Utils.castView(view, R.id.button_summit, "field 'btnSubmit'", TextView.class);
    summitButtonView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, which guards submitOrder
    // against a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitOrder();
      }
    });
    target.tvShippingPrice = Utils.findRequiredViewAsType(source, R.id.text_shipping_price, "field 'tvShippingPrice'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.text_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.text_consignee, "field 'tvConsignee'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'tvAddress'", TextView.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.text_select_address, "field 'tvSelectAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_commet, "field 'et_comment_content' and method 'onTextChanged'");
    target.et_comment_content = Utils.castView(view, R.id.et_commet, "field 'et_comment_content'", EditText.class);
    commentView = view;
    // Only onTextChanged is forwarded, and it fires on each edit of the note, keeping the
    // activity's mContent current. The other two callbacks do nothing.
    commentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(commentTextWatcher);
    // These three rows are bound only for clicks, so no activity field receives them. The view
    // passed to each handler is the tapped row.
    view = Utils.findRequiredView(source, R.id.layout_consignee, "method 'navigateToManageAddress'");
    consigneeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToManageAddress(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_layout, "method 'toTicket'");
    ticketLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTicket(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_layout, "method 'toCoupon'");
    couponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCoupon(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsLayout = null;
    target.tvTicket = null;
    target.tvCoupon = null;
    target.btnSubmit = null;
    target.tvShippingPrice = null;
    target.tvGoodsPrice = null;
    target.tvTotalPrice = null;
    target.tvConsignee = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvSelectAddress = null;
    target.et_comment_content = null;

    summitButtonView.setOnClickListener(null);
    summitButtonView = null;
    ((TextView) commentView).removeTextChangedListener(commentTextWatcher);
    commentTextWatcher = null;
    commentView = null;
    consigneeLayoutView.setOnClickListener(null);
    consigneeLayoutView = null;
    ticketLayoutView.setOnClickListener(null);
    ticketLayoutView = null;
    couponLayoutView.setOnClickListener(null);
    couponLayoutView = null;
  }
}
