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

/**
 * Wires BackActivity's views to the activity's fields and routes their events back to it, then
 * undoes all of it in unbind. The constructor finds each view by id in source and casts it to the
 * field's type. Clicks on back_type and push call target.onClick, and every text change in
 * alipay_account or back_comment calls target.onTextChanged through a TextWatcher. The listener
 * views and the watchers are kept in fields so that unbind detaches exactly what was attached, and
 * a second unbind throws IllegalStateException.
 */
public class BackActivity_ViewBinding<T extends BackActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to catch a repeated call.
   */
  protected T target;

  private View backTypeView;

  private View alipayAccountView;

  /**
   * Kept so that unbind can pass this same instance to removeTextChangedListener, since a new
   * watcher would not match and the old one would stay attached.
   */
  private TextWatcher alipayAccountWatcher;

  private View backCommentView;

  private TextWatcher backCommentWatcher;

  private View pushView;

  @UiThread
  public BackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // TextView, so a layout that drops or retypes it fails here at bind time, and the quoted field
    // name goes into the message.
    target.order_id = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'order_id'", TextView.class);
    target.back_price = Utils.findRequiredViewAsType(source, R.id.back_price, "field 'back_price'", TextView.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_type, "field 'back_type' and method 'onClick'");
    target.back_type = Utils.castView(view, R.id.back_type, "field 'back_type'", TextView.class);
    backTypeView = view;
    // The debouncing listener filters rapid repeated taps before they reach target.onClick, which
    // tells back_type from push by the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_account, "field 'alipay_account' and method 'onTextChanged'");
    target.alipay_account = Utils.castView(view, R.id.alipay_account, "field 'alipay_account'", EditText.class);
    alipayAccountView = view;
    // Only onTextChanged forwards, and it drops every argument, so the activity has to read the
    // text from its fields itself; the other two callbacks do nothing.
    alipayAccountWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(alipayAccountWatcher);
    view = Utils.findRequiredView(source, R.id.back_comment, "field 'back_comment' and method 'onTextChanged'");
    target.back_comment = Utils.castView(view, R.id.back_comment, "field 'back_comment'", EditText.class);
    backCommentView = view;
    backCommentWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(backCommentWatcher);
    view = Utils.findRequiredView(source, R.id.push, "field 'push' and method 'onClick'");
    target.push = Utils.castView(view, R.id.push, "field 'push'", Button.class);
    pushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.true_price = Utils.findRequiredViewAsType(source, R.id.true_price, "field 'true_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.order_id = null;
    target.back_price = null;
    target.total_price = null;
    target.back_type = null;
    target.alipay_account = null;
    target.back_comment = null;
    target.push = null;
    target.true_price = null;

    // Listeners come off before the view references are dropped, so a view that stays on screen no
    // longer calls into the target.
    backTypeView.setOnClickListener(null);
    backTypeView = null;
    ((TextView) alipayAccountView).removeTextChangedListener(alipayAccountWatcher);
    alipayAccountWatcher = null;
    alipayAccountView = null;
    ((TextView) backCommentView).removeTextChangedListener(backCommentWatcher);
    backCommentWatcher = null;
    backCommentView = null;
    pushView.setOnClickListener(null);
    pushView = null;

    this.target = null;
  }
}
