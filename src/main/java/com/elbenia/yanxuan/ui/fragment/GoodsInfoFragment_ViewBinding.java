/*
 * Connects the views of a GoodsInfoFragment layout to the fragment's fields and sends their clicks
 * to its onClick method. The constructor looks up each view by id under the source view, casts it
 * to the field's type and stores it on the target. For clickable views it also keeps its own
 * reference so the listener can be removed later. unbind reverses this and can run only once per
 * binding.
 */
package com.elbenia.yanxuan.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.flexbox.FlexboxLayout;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.widgets.SimpleNumberPicker;
import com.elbenia.yanxuan.widget.SlideDetailsLayout;

public class GoodsInfoFragment_ViewBinding<T extends GoodsInfoFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind. unbind uses a null value here to
   * detect a second call.
   */
  protected T target;

  /**
   * These fields hold the clickable views apart from the target's fields, so unbind can still
   * detach their listeners after the target's fields are nulled.
   */
  private View view2131296477;

  private View view2131296649;

  private View view2131296982;

  private View view2131296361;

  private View view2131296360;

  private View view2131296358;

  private View view2131296356;

  private View view2131296357;

  private View view2131296512;

  /**
   * The lookup fails with an exception if an id is missing from the layout or a view is not of the
   * expected class. The quoted descriptions name the field or method in that exception's message.
   */
  @UiThread
  public GoodsInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.sv_switch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'sv_switch'", SlideDetailsLayout.class);
    target.sv_goods_info = Utils.findRequiredViewAsType(source, R.id.sv_goods_info, "field 'sv_goods_info'", ScrollView.class);
    // The view is fetched untyped first so the same reference can serve as the field, the stored
    // view and the listener host.
    view = Utils.findRequiredView(source, R.id.fab_up_slide, "field 'fab_up_slide' and method 'onClick'");
    target.fab_up_slide = Utils.castView(view, R.id.fab_up_slide, "field 'fab_up_slide'", FloatingActionButton.class);
    view2131296477 = view;
    // Every click listener here forwards to the same target.onClick(View), so that method has to
    // tell the buttons apart by the view it receives. DebouncingOnClickListener ignores a click
    // that arrives before the previous click's handling has been re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vp_item_goods_img = Utils.findRequiredViewAsType(source, R.id.vp_item_goods_img, "field 'vp_item_goods_img'", ConvenientBanner.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.ll_current_goods = Utils.findRequiredViewAsType(source, R.id.ll_current_goods, "field 'll_current_goods'", RelativeLayout.class);
    target.ll_activity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'll_activity'", LinearLayout.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.ll_recommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_pull_up, "field 'll_pull_up' and method 'onClick'");
    target.ll_pull_up = Utils.castView(view, R.id.ll_pull_up, "field 'll_pull_up'", LinearLayout.class);
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    target.tv_goods_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_subtitle, "field 'tv_goods_subtitle'", TextView.class);
    target.tv_one_price = Utils.findRequiredViewAsType(source, R.id.tv_one_price, "field 'tv_one_price'", TextView.class);
    target.tv_two_price = Utils.findRequiredViewAsType(source, R.id.tv_two_price, "field 'tv_two_price'", TextView.class);
    target.tv_three_price = Utils.findRequiredViewAsType(source, R.id.tv_three_price, "field 'tv_three_price'", TextView.class);
    target.tv_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tv_sale_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_current_goods, "field 'tv_current_goods' and method 'onClick'");
    target.tv_current_goods = Utils.castView(view, R.id.tv_current_goods, "field 'tv_current_goods'", TextView.class);
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    target.tv_good_comment = Utils.findRequiredViewAsType(source, R.id.tv_good_comment, "field 'tv_good_comment'", TextView.class);
    // Some field names differ from their ids, e.g. flexboxLayout comes from good_tag and btnCart
    // from button_show_cart, so renaming either side must keep this mapping in step.
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.good_tag, "field 'flexboxLayout'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.button_show_cart, "field 'btnCart' and method 'onClick'");
    target.btnCart = Utils.castView(view, R.id.button_show_cart, "field 'btnCart'", TextView.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_help, "field 'btnHelp' and method 'onClick'");
    target.btnHelp = Utils.castView(view, R.id.button_help, "field 'btnHelp'", TextView.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_collect, "field 'btnCollect' and method 'onClick'");
    target.btnCollect = Utils.castView(view, R.id.button_collect, "field 'btnCollect'", TextView.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_add_cart, "field 'btnAddCart' and method 'onClick'");
    target.btnAddCart = Utils.castView(view, R.id.button_add_cart, "field 'btnAddCart'", Button.class);
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_buy, "field 'button_buy' and method 'onClick'");
    target.button_buy = Utils.castView(view, R.id.button_buy, "field 'button_buy'", Button.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // SimpleNumberPicker is a class of this app, so its layout element must be that exact class or
    // the cast fails.
    target.simpleNumberPicker = Utils.findRequiredViewAsType(source, R.id.number_picker, "field 'simpleNumberPicker'", SimpleNumberPicker.class);
    target.price_layout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'price_layout'", LinearLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.live = Utils.findRequiredViewAsType(source, R.id.live, "field 'live'", TextView.class);
    target.get_money = Utils.findRequiredViewAsType(source, R.id.get_money, "field 'get_money'", TextView.class);
    target.mLikeList = Utils.findRequiredViewAsType(source, R.id.vp_recommend, "field 'mLikeList'", RecyclerView.class);
    // This view gets a click handler but no field on the target, so only its listener is removed
    // in unbind.
    view = Utils.findRequiredView(source, R.id.goto_commend, "method 'onClick'");
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call through to it, because it detaches the listeners and
   * releases the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here rather than dereferencing the cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment drop its references to the layout's views.
    target.sv_switch = null;
    target.sv_goods_info = null;
    target.fab_up_slide = null;
    target.vp_item_goods_img = null;
    target.fl_content = null;
    target.ll_current_goods = null;
    target.ll_activity = null;
    target.ll_comment = null;
    target.ll_recommend = null;
    target.ll_pull_up = null;
    target.tv_goods_title = null;
    target.tv_goods_subtitle = null;
    target.tv_one_price = null;
    target.tv_two_price = null;
    target.tv_three_price = null;
    target.tv_sale_price = null;
    target.tv_current_goods = null;
    target.tv_comment_count = null;
    target.tv_good_comment = null;
    target.flexboxLayout = null;
    target.btnCart = null;
    target.btnHelp = null;
    target.btnCollect = null;
    target.btnAddCart = null;
    target.button_buy = null;
    target.simpleNumberPicker = null;
    target.price_layout = null;
    target.list = null;
    target.live = null;
    target.get_money = null;
    target.mLikeList = null;

    // Removing each listener breaks the link from the view back to the target through the
    // anonymous click classes.
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;

    // Cleared last, so the check at the top of unbind catches any later call.
    this.target = null;
  }
}
