/*
 * Binds the sign-in screen's views to a SignInActivity and wires their events to its methods, then
 * undoes all of it on unbind. The constructor looks up each required view in the source, assigns
 * it to the activity's fields, and attaches text watchers or click listeners that forward to the
 * activity. Each view is also kept in a field here, so unbind can detach exactly the listeners it
 * added. Bindings are single-use: once unbind has run, the target is null and any further call
 * throws.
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

public class SignInActivity_ViewBinding<T extends SignInActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null to detect that the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * The bound views are kept separately from the activity's fields because the signUp and forget
   * views are never assigned to the activity, yet their listeners must still be removed.
   */
  private View editNameView;
  private TextWatcher editNameWatcher;
  private View editPasswordView;
  private TextWatcher editPasswordWatcher;
  private View signInView;
  private View signUpView;
  private View forgetView;

  @UiThread
  public SignInActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source, and this description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.edit_name, "field 'etName' and method 'onTextChanged'");
    target.etName = Utils.castView(view, R.id.edit_name, "field 'etName'", EditText.class);
    editNameView = view;
    // Only onTextChanged forwards anything, and both the name and password watchers call the same
    // target method, so an edit to either box runs the same re-check.
    editNameWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(editNameWatcher);
    view = Utils.findRequiredView(source, R.id.edit_password, "field 'etPassword' and method 'onTextChanged'");
    target.etPassword = Utils.castView(view, R.id.edit_password, "field 'etPassword'", EditText.class);
    editPasswordView = view;
    editPasswordWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(editPasswordWatcher);
    view = Utils.findRequiredView(source, R.id.button_signin, "field 'btnSignIn' and method 'signIn'");
    target.btnSignIn = Utils.castView(view, R.id.button_signin, "field 'btnSignIn'", Button.class);
    signInView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not run signIn
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
    // These two views only need a click handler, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.id_sign_up, "method 'navigateToSignUp'");
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToSignUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_forget_pwd, "method 'forget'");
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forget();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly instead of dereferencing the views that were nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views after unbind.
    target.etName = null;
    target.etPassword = null;
    target.btnSignIn = null;

    ((TextView) editNameView).removeTextChangedListener(editNameWatcher);
    editNameWatcher = null;
    editNameView = null;
    ((TextView) editPasswordView).removeTextChangedListener(editPasswordWatcher);
    editPasswordWatcher = null;
    editPasswordView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;

    // This is cleared last, so a later unbind call hits the guard above.
    this.target = null;
  }
}
