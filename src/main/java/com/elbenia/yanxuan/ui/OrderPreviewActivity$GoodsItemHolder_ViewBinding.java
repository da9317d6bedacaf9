/*
 * Connects one goods row to its OrderPreviewActivity.GoodsItemHolder. The constructor looks up the
 * name, price, image and quantity views by id and stores them in the holder, then makes a tap
 * anywhere on the row call the holder's onClick. unbind undoes both steps and may run only once,
 * since a second call finds target already null and throws.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;

public final class OrderPreviewActivity$GoodsItemHolder_ViewBinding implements Unbinder {
  private OrderPreviewActivity.GoodsItemHolder target;

  private View viewSource;

  @UiThread
  public OrderPreviewActivity$GoodsItemHolder_ViewBinding(
      final OrderPreviewActivity.GoodsItemHolder target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.text_goods_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'tvPrice'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'tvNumber'", TextView.class);
    // The row's root view itself is the click source, because the holder's onClick names no id. It
    // is kept in viewSource so unbind can detach the listener.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderPreviewActivity.GoodsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
    target.iv = null;
    target.tvNumber = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
