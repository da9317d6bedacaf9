/*
 * Connects MineFragment's pull-to-refresh layout, profile views, order shortcuts and menu rows to
 * views under a root view. Debounced clicks on most of them go to the fragment's single onClick
 * with the clicked view. Views that are both fields and click sources are found once and cast;
 * views used only for clicks are kept in private fields and never given to the fragment. unbind
 * first clears the fragment's fields, then removes every click listener it set and drops the held
 * views, and throws if called twice.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.elbenia.yanxuan.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds a clicked view only so unbind can remove its listener later.
   */
  private View imageAvatarView;

  private View toLeadView;

  private View qrView;

  private View textWaitPayView;

  private View textWaitShipView;

  private View textShippedView;

  private View textHistoryView;

  private View textCollectView;

  private View textServiceView;

  private View textHelpView;

  private View textCustomServiceView;

  private View textCertificateView;

  private View textOrgView;

  private View textBalanceView;

  private View textSettingView;

  private View textWaitView;

  private View textAddressView;

  private View textOrderUnconfirmedView;

  /**
   * Needs a root view that already contains every bound id; binding runs on the UI thread.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id or a view of another class throws, and the
    // message names the bound field or method.
    target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", PtrClassicFrameLayout.class);
    // The avatar is stored as image_avatar and also sends its clicks to onClick, so the fragment
    // tells it apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.image_avatar, "field 'image_avatar' and method 'onClick'");
    target.image_avatar = Utils.castView(view, R.id.image_avatar, "field 'image_avatar'", ImageView.class);
    imageAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Phone number and label are plain fields with no listener.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'tvPhone'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'tvLabel'", TextView.class);
    // The three person layouts are plain fields; no events are bound on them.
    target.mPersonLayout1 = Utils.findRequiredViewAsType(source, R.id.person_layout1, "field 'mPersonLayout1'", LinearLayout.class);
    target.mPersonLayout2 = Utils.findRequiredViewAsType(source, R.id.person_layout2, "field 'mPersonLayout2'", LinearLayout.class);
    target.mPersonLayout3 = Utils.findRequiredViewAsType(source, R.id.person_layout3, "field 'mPersonLayout3'", LinearLayout.class);
    // to_lead is bound like the avatar: it is stored as a TextView and clicked through onClick.
    view = Utils.findRequiredView(source, R.id.to_lead, "field 'to_lead' and method 'onClick'");
    target.to_lead = Utils.castView(view, R.id.to_lead, "field 'to_lead'", TextView.class);
    toLeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // recommend_code is a field only and receives no clicks.
    target.recommend_code = Utils.findRequiredViewAsType(source, R.id.recommend_code, "field 'recommend_code'", TextView.class);
    // qr is both an ImageView field and an onClick source.
    view = Utils.findRequiredView(source, R.id.qr, "field 'qr' and method 'onClick'");
    target.qr = Utils.castView(view, R.id.qr, "field 'qr'", ImageView.class);
    qrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five order and list shortcuts from here on are TextView fields that also send clicks to
    // onClick. Their field names differ from the ids, such as tvWaitPay for text_wait_pay.
    view = Utils.findRequiredView(source, R.id.text_wait_pay, "field 'tvWaitPay' and method 'onClick'");
    target.tvWaitPay = Utils.castView(view, R.id.text_wait_pay, "field 'tvWaitPay'", TextView.class);
    textWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_wait_ship, "field 'tvWaitShip' and method 'onClick'");
    target.tvWaitShip = Utils.castView(view, R.id.text_wait_ship, "field 'tvWaitShip'", TextView.class);
    textWaitShipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_shipped, "field 'tvShipped' and method 'onClick'");
    target.tvShipped = Utils.castView(view, R.id.text_shipped, "field 'tvShipped'", TextView.class);
    textShippedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_history, "field 'tvHistory' and method 'onClick'");
    target.tvHistory = Utils.castView(view, R.id.text_history, "field 'tvHistory'", TextView.class);
    textHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field tvCollection is bound to the id text_collect.
    view = Utils.findRequiredView(source, R.id.text_collect, "field 'tvCollection' and method 'onClick'");
    target.tvCollection = Utils.castView(view, R.id.text_collect, "field 'tvCollection'", TextView.class);
    textCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here the menu rows are bound for clicks only, with no field in the fragment.
    view = Utils.findRequiredView(source, R.id.text_service, "method 'onClick'");
    textServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Help is the only row with two handlers: onClick with the view runs first, then
    // navigateToHelp, both inside the same debounced click.
    view = Utils.findRequiredView(source, R.id.text_help, "method 'onClick' and method 'navigateToHelp'");
    textHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.navigateToHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_custom_service, "method 'onClick'");
    textCustomServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_certificate, "method 'onClick'");
    textCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_org, "method 'onClick'");
    textOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_balance, "method 'onClick'");
    textBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_setting, "method 'onClick'");
    textSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // text_wait has no field and, like the rows around it, is told apart in onClick only by the
    // view passed.
    view = Utils.findRequiredView(source, R.id.text_wait, "method 'onClick'");
    textWaitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_address, "method 'onClick'");
    textAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The unconfirmed-order row is the last click-only binding; like the others, its view is held
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.text_order_unconfirmed, "method 'onClick'");
    textOrderUnconfirmedView = view;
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
    // target is null only after an earlier unbind, so a second call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only views exposed as fragment fields are cleared here; click-only views were never given to
    // the fragment.
    target.pull = null;
    target.image_avatar = null;
    target.tvPhone = null;
    target.tvLabel = null;
    target.mPersonLayout1 = null;
    target.mPersonLayout2 = null;
    target.mPersonLayout3 = null;
    target.to_lead = null;
    target.recommend_code = null;
    target.qr = null;
    target.tvWaitPay = null;
    target.tvWaitShip = null;
    target.tvShipped = null;
    target.tvHistory = null;
    target.tvCollection = null;

    // Each listener is removed before its view reference is dropped, so a tap after unbind no
    // longer calls into the fragment.
    imageAvatarView.setOnClickListener(null);
    imageAvatarView = null;
    toLeadView.setOnClickListener(null);
    toLeadView = null;
    qrView.setOnClickListener(null);
    qrView = null;
    textWaitPayView.setOnClickListener(null);
    textWaitPayView = null;
    textWaitShipView.setOnClickListener(null);
    textWaitShipView = null;
    textShippedView.setOnClickListener(null);
    textShippedView = null;
    textHistoryView.setOnClickListener(null);
    textHistoryView = null;
    textCollectView.setOnClickListener(null);
    textCollectView = null;
    textServiceView.setOnClickListener(null);
    textServiceView = null;
    // Clearing this one listener removes both the onClick and the navigateToHelp calls, since a
    // single listener runs them.
    textHelpView.setOnClickListener(null);
    textHelpView = null;
    textCustomServiceView.setOnClickListener(null);
    textCustomServiceView = null;
    textCertificateView.setOnClickListener(null);
    textCertificateView = null;
    textOrgView.setOnClickListener(null);
    textOrgView = null;
    textBalanceView.setOnClickListener(null);
    textBalanceView = null;
    textSettingView.setOnClickListener(null);
    textSettingView = null;
    textWaitView.setOnClickListener(null);
    textWaitView = null;
    textAddressView.setOnClickListener(null);
    textAddressView = null;
    textOrderUnconfirmedView.setOnClickListener(null);
    textOrderUnconfirmedView = null;

    this.target = null;
  }
}
