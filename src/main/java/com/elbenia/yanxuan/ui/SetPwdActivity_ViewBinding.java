/*
 * Connects a SetPwdActivity to its password form. The sign-up button calls signUp. The code field
 * and both password fields each get their own watcher, and all three call the activity's single
 * onTextChanged on every edit. The phone text view is stored but gets no listener. Each watcher is
 * kept beside its view so that unbind can remove that same instance from that view, after clearing
 * the activity's five fields. The activity reference is dropped last, so a second unbind throws.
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

public class SetPwdActivity_ViewBinding<T extends SetPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can clear the sign-up click listener; the button is also stored in the
   * activity as btnSignUp.
   */
  private View buttonSignupView;

  private View editCodeView;

  private TextWatcher editCodeWatcher;

  private View editPassword1View;

  private TextWatcher editPassword1Watcher;

  private View editPassword2View;

  private TextWatcher editPassword2Watcher;

  @UiThread
  public SetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The button is looked up once, cast into the activity's field, then given the click listener;
    // the description names both uses so that a missing view reports them.
    view = Utils.findRequiredView(source, R.id.button_signup, "field 'btnSignUp' and method 'signUp'");
    target.btnSignUp = Utils.castView(view, R.id.button_signup, "field 'btnSignUp'", Button.class);
    buttonSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_code, "field 'edit_code' and method 'onTextChanged'");
    target.edit_code = Utils.castView(view, R.id.edit_code, "field 'edit_code'", EditText.class);
    editCodeView = view;
    // Any edit in the code field calls onTextChanged during the change, before afterTextChanged;
    // the other two hooks do nothing.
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
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // The edit_password1 view fills the activity's etPassword field, so the layout and the
    // activity use different names for it.
    view = Utils.findRequiredView(source, R.id.edit_password1, "field 'etPassword' and method 'onTextChanged'");
    target.etPassword = Utils.castView(view, R.id.edit_password1, "field 'etPassword'", EditText.class);
    editPassword1View = view;
    editPassword1Watcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(editPassword1Watcher);
    // The confirmation field follows the same pattern with a separate watcher, so removing one
    // watcher never affects the others.
    view = Utils.findRequiredView(source, R.id.edit_password2, "field 'etPassword2' and method 'onTextChanged'");
    target.etPassword2 = Utils.castView(view, R.id.edit_password2, "field 'etPassword2'", EditText.class);
    editPassword2View = view;
    editPassword2Watcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(editPassword2Watcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSignUp = null;
    target.edit_code = null;
    target.tv_phone = null;
    target.etPassword = null;
    target.etPassword2 = null;

    // Removing each listener needs the kept view, so each removal runs before that view field is
    // nulled.
    buttonSignupView.setOnClickListener(null);
    buttonSignupView = null;
    ((TextView) editCodeView).removeTextChangedListener(editCodeWatcher);
    editCodeWatcher = null;
    editCodeView = null;
    ((TextView) editPassword1View).removeTextChangedListener(editPassword1Watcher);
    editPassword1Watcher = null;
    editPassword1View = null;
    ((TextView) editPassword2View).removeTextChangedListener(editPassword2Watcher);
    editPassword2Watcher = null;
    editPassword2View = null;

    this.target = null;
  }
}
