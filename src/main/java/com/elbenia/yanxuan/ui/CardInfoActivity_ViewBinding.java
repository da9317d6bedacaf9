/*
 * Looks up four TextViews of CardInfoActivity by id and stores them on the activity without
 * attaching any listener. unbind sets those four fields to null and then target, so a second call
 * throws IllegalStateException.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;

public class CardInfoActivity_ViewBinding<T extends CardInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CardInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing or the view is not a TextView, and the quoted field
    // name goes into the message.
    target.card_bank = Utils.findRequiredViewAsType(source, R.id.card_bank, "field 'card_bank'", TextView.class);
    target.card_type = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'card_type'", TextView.class);
    target.card_name = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'card_name'", TextView.class);
    target.card_phone = Utils.findRequiredViewAsType(source, R.id.card_phone, "field 'card_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.card_bank = null;
    target.card_type = null;
    target.card_name = null;
    target.card_phone = null;

    this.target = null;
  }
}
