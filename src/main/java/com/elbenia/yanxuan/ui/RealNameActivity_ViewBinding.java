/*
 * Connects a RealNameActivity to its real-name form. The name field and the card-number field each
 * get a text watcher that calls the activity's no-argument onTextChanged on every edit. The
 * toolbar's right button calls submit, and the type row calls onClick with the clicked view. Both
 * watchers call the same method, so the activity must read the fields itself to see which one
 * changed. unbind clears the checkbox and text fields, removes each watcher from its own view,
 * detaches the click listeners and drops the activity reference last.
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

public class RealNameActivity_ViewBinding<T extends RealNameActivity> implements Unbinder {
  protected T target;

  private View etNameView;

  /**
   * The watcher is held so that removeTextChangedListener receives the same instance that was
   * added; a new watcher would not match it.
   */
  private TextWatcher etNameWatcher;

  private View etNumberView;

  private TextWatcher etNumberWatcher;

  private View standardToolbarRightView;

  private View typeLayoutView;

  @UiThread
  public RealNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cb_1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb_1'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onTextChanged'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    etNameView = view;
    // Only onTextChanged forwards to the activity, and the before and after hooks are empty. The
    // activity therefore runs during the edit, before afterTextChanged.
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
    view = Utils.findRequiredView(source, R.id.et_number, "field 'etCardNum' and method 'onTextChanged'");
    target.etCardNum = Utils.castView(view, R.id.et_number, "field 'etCardNum'", EditText.class);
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
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // The toolbar's right button has no activity field; it calls submit, which takes no view.
    view = Utils.findRequiredView(source, R.id.standard_toolbar_right, "method 'submit'");
    standardToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.type_layout, "method 'onClick'");
    typeLayoutView = view;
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
    // A second unbind throws here, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are cleared first; the watchers and listeners are removed below
    // through the views kept in this object.
    target.cb_1 = null;
    target.etName = null;
    target.etCardNum = null;
    target.tv_type = null;

    ((TextView) etNameView).removeTextChangedListener(etNameWatcher);
    etNameWatcher = null;
    etNameView = null;
    ((TextView) etNumberView).removeTextChangedListener(etNumberWatcher);
    etNumberWatcher = null;
    etNumberView = null;
    standardToolbarRightView.setOnClickListener(null);
    standardToolbarRightView = null;
    typeLayoutView.setOnClickListener(null);
    typeLayoutView = null;

    this.target = null;
  }
}
