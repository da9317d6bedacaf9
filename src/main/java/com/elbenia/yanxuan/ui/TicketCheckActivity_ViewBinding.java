/*
 * Binds a form of six text fields, a checkbox and a submit button to the activity. Every keystroke
 * in any of the six fields calls the activity's argument-less onTextChanged, and a tap on
 * button_create calls submit; cb_1 is bound as a field only, with no listener. Each field's view
 * and watcher are kept together so unbind can remove exactly the watcher it added, clear the
 * activity's fields and then drop its own references. Unbinding twice throws.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;

public class TicketCheckActivity_ViewBinding<T extends TicketCheckActivity> implements Unbinder {
  protected T target;

  /**
   * Each text field has a view and watcher pair. The view is kept as a plain View and cast back to
   * TextView in unbind.
   */
  private View etNameView;

  private TextWatcher etNameWatcher;

  private View etNumberView;

  private TextWatcher etNumberWatcher;

  private View etAddressView;

  private TextWatcher etAddressWatcher;

  private View etPhoneView;

  private TextWatcher etPhoneWatcher;

  private View etBankView;

  private TextWatcher etBankWatcher;

  private View etBankidView;

  private TextWatcher etBankidWatcher;

  private View buttonCreateView;

  @UiThread
  public TicketCheckActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup and cast use the same id. The description string names the field and method, so a
    // failed lookup reports which binding broke.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'et_name' and method 'onTextChanged'");
    target.et_name = Utils.castView(view, R.id.et_name, "field 'et_name'", EditText.class);
    etNameView = view;
    // Only onTextChanged is forwarded, without the text or positions, so the activity must read
    // all six fields again each time. beforeTextChanged and afterTextChanged are empty.
    etNameWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etNameWatcher);
    // Each field gets its own watcher, never a shared one, because unbind removes each watcher
    // from its own view.
    view = Utils.findRequiredView(source, R.id.et_number, "field 'et_number' and method 'onTextChanged'");
    target.et_number = Utils.castView(view, R.id.et_number, "field 'et_number'", EditText.class);
    etNumberView = view;
    etNumberWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etNumberWatcher);
    view = Utils.findRequiredView(source, R.id.et_address, "field 'et_address' and method 'onTextChanged'");
    target.et_address = Utils.castView(view, R.id.et_address, "field 'et_address'", EditText.class);
    etAddressView = view;
    etAddressWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etAddressWatcher);
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'et_phone' and method 'onTextChanged'");
    target.et_phone = Utils.castView(view, R.id.et_phone, "field 'et_phone'", EditText.class);
    etPhoneView = view;
    etPhoneWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etPhoneWatcher);
    view = Utils.findRequiredView(source, R.id.et_bank, "field 'et_bank' and method 'onTextChanged'");
    target.et_bank = Utils.castView(view, R.id.et_bank, "field 'et_bank'", EditText.class);
    etBankView = view;
    etBankWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etBankWatcher);
    // et_bankid follows the same pattern. An edit in any of the six fields leads to the same
    // single callback.
    view = Utils.findRequiredView(source, R.id.et_bankid, "field 'et_bankid' and method 'onTextChanged'");
    target.et_bankid = Utils.castView(view, R.id.et_bankid, "field 'et_bankid'", EditText.class);
    etBankidView = view;
    etBankidWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etBankidWatcher);
    // cb_1 gets no click or check listener here; its state can be read only through the field.
    target.cb_1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb_1'", CheckBox.class);
    // button_create has no field in the activity, and submit is called without the view.
    view = Utils.findRequiredView(source, R.id.button_create, "method 'submit'");
    buttonCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is null once the first one has finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All seven fields are nulled, including the checkbox, even though it had no listener.
    target.et_name = null;
    target.et_number = null;
    target.et_address = null;
    target.et_phone = null;
    target.et_bank = null;
    target.et_bankid = null;
    target.cb_1 = null;

    ((TextView) etNameView).removeTextChangedListener(etNameWatcher);
    // Each watcher is removed from the view it was added to before both references are dropped;
    // removal needs that same instance.
    etNameWatcher = null;
    etNameView = null;
    ((TextView) etNumberView).removeTextChangedListener(etNumberWatcher);
    etNumberWatcher = null;
    etNumberView = null;
    ((TextView) etAddressView).removeTextChangedListener(etAddressWatcher);
    etAddressWatcher = null;
    etAddressView = null;
    ((TextView) etPhoneView).removeTextChangedListener(etPhoneWatcher);
    etPhoneWatcher = null;
    etPhoneView = null;
    ((TextView) etBankView).removeTextChangedListener(etBankWatcher);
    etBankWatcher = null;
    etBankView = null;
    ((TextView) etBankidView).removeTextChangedListener(etBankidWatcher);
    etBankidWatcher = null;
    etBankidView = null;
    // The debounced listener holds target, so detaching it stops the button from referencing the
    // activity.
    buttonCreateView.setOnClickListener(null);
    buttonCreateView = null;

    // Cleared last, so the guard at the top catches any later call.
    this.target = null;
  }
}
