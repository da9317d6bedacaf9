/*
 * Connects a RechargeActivity to its amount entry. The amount field gets a text watcher that calls
 * the activity's onTextChanged on each edit, and the create button calls onclick with the clicked
 * view. The field view and its watcher are kept together so that unbind removes that same watcher.
 * unbind then clears the button listener and the activity's field, and drops the activity
 * reference last.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  private View etMoneyView;

  private TextWatcher etMoneyWatcher;

  private View buttonCreateView;

  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_money, "field 'et_money' and method 'onTextChanged'");
    target.et_money = Utils.castView(view, R.id.et_money, "field 'et_money'", EditText.class);
    etMoneyView = view;
    etMoneyWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etMoneyWatcher);
    // The lowercase onclick is the activity method this button calls, separate from the
    // onTextChanged used by the amount field.
    view = Utils.findRequiredView(source, R.id.button_create, "method 'onclick'");
    buttonCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_money = null;

    ((TextView) etMoneyView).removeTextChangedListener(etMoneyWatcher);
    // The watcher is nulled only after the removal just above, because removal needs this exact
    // instance.
    etMoneyWatcher = null;
    etMoneyView = null;
    buttonCreateView.setOnClickListener(null);
    buttonCreateView = null;

    this.target = null;
  }
}
