/*
 * Connects a ResetActivity to its password reset form. Both password fields get a watcher that
 * calls the activity's onTextChanged on every edit. One more view, found by the numeric id in its
 * lookup, calls resetPassword when clicked. Both watchers share one callback, so the activity
 * reads both fields itself. unbind reverses the constructor: it clears the two fields, removes
 * each watcher from the view it was added to, detaches the click listener and drops the activity
 * reference.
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

public class ResetActivity_ViewBinding<T extends ResetActivity> implements Unbinder {
  protected T target;

  private View editPassword1View;

  private TextWatcher editPassword1Watcher;

  private View editPassword2View;

  private TextWatcher editPassword2Watcher;

  /**
   * Holds the view that triggers resetPassword so that unbind can detach its listener; the
   * activity has no field for this view.
   */
  private View view7f09006c;

  @UiThread
  public ResetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_password1, "field 'edit_password1' and method 'onTextChanged'");
    target.edit_password1 = Utils.castView(view, R.id.edit_password1, "field 'edit_password1'", EditText.class);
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
    // The second field repeats the first one's pattern with its own watcher instance, so each
    // watcher can be removed from its own view.
    view = Utils.findRequiredView(source, R.id.edit_password2, "field 'edit_password2' and method 'onTextChanged'");
    target.edit_password2 = Utils.castView(view, R.id.edit_password2, "field 'edit_password2'", EditText.class);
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
    // findRequiredView throws if no view has this id in the given root, and names resetPassword in
    // the message.
    view = Utils.findRequiredView(source, 2131296364, "method 'resetPassword'");
    view7f09006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edit_password1 = null;
    target.edit_password2 = null;

    ((TextView) editPassword1View).removeTextChangedListener(editPassword1Watcher);
    editPassword1Watcher = null;
    editPassword1View = null;
    ((TextView) editPassword2View).removeTextChangedListener(editPassword2Watcher);
    editPassword2Watcher = null;
    editPassword2View = null;
    view7f09006c.setOnClickListener(null);
    view7f09006c = null;

    this.target = null;
  }
}
