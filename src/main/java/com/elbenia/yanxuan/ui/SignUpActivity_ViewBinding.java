/*
 * Binds the sign-up screen's three text fields and its button to the activity and routes input
 * events to it. Any change in name, phone or code calls onTextChanged with no arguments, and a tap
 * on the button calls signUp. Each watcher and its view are kept in fields so unbind can detach
 * exactly those watchers, then clear the activity's fields and its own.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;

public class SignUpActivity_ViewBinding<T extends SignUpActivity> implements Unbinder {
  protected T target;

  private View editNameView;

  private TextWatcher editNameWatcher;

  private View editPhoneView;

  private TextWatcher editPhoneWatcher;

  private View editCodeView;

  private TextWatcher editCodeWatcher;

  private View buttonSignupView;

  @UiThread
  public SignUpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_name, "field 'etName' and method 'onTextChanged'");
    target.etName = Utils.castView(view, R.id.edit_name, "field 'etName'", EditText.class);
    editNameView = view;
    // Only the onTextChanged stage is forwarded, and its arguments are dropped. The activity must
    // therefore reread etName, etPhone and etCode itself; the before and after stages do nothing.
    editNameWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(editNameWatcher);
    // The phone field gets its own watcher instance, so it can be removed on its own later.
    view = Utils.findRequiredView(source, R.id.edit_phone, "field 'etPhone' and method 'onTextChanged'");
    target.etPhone = Utils.castView(view, R.id.edit_phone, "field 'etPhone'", EditText.class);
    editPhoneView = view;
    editPhoneWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(editPhoneWatcher);
    view = Utils.findRequiredView(source, R.id.edit_code, "field 'etCode' and method 'onTextChanged'");
    target.etCode = Utils.castView(view, R.id.edit_code, "field 'etCode'", EditText.class);
    editCodeView = view;
    editCodeWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(editCodeWatcher);
    // The button is both stored in btnSignUp and wired to signUp, which receives no view.
    view = Utils.findRequiredView(source, R.id.button_signup, "field 'btnSignUp' and method 'signUp'");
    target.btnSignUp = Utils.castView(view, R.id.button_signup, "field 'btnSignUp'", Button.class);
    buttonSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnSignUp = null;

    ((TextView) editNameView).removeTextChangedListener(editNameWatcher);
    // removeTextChangedListener needs the same instance that was added, which is why each watcher
    // was kept in a field. The reference is dropped only after removal.
    editNameWatcher = null;
    editNameView = null;
    ((TextView) editPhoneView).removeTextChangedListener(editPhoneWatcher);
    editPhoneWatcher = null;
    editPhoneView = null;
    ((TextView) editCodeView).removeTextChangedListener(editCodeWatcher);
    editCodeWatcher = null;
    editCodeView = null;
    // The button's debounced click listener captured target, so it is detached too.
    buttonSignupView.setOnClickListener(null);
    buttonSignupView = null;

    this.target = null;
  }
}
