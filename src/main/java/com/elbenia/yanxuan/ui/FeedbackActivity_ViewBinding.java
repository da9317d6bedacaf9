/*
 * Connects FeedbackActivity's image strip and its content and phone edits to views under a root
 * view, and routes their events. A text change in either edit calls onTextChanged, the submit text
 * calls submitFeedback and the picture chooser calls onClick. Views and listener objects are kept
 * in fields so unbind can detach exactly those listeners before clearing the activity's fields.
 * unbind throws if run twice.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  private View etCommentContentView;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher etCommentContentWatcher;

  private View etPhoneView;

  private TextWatcher etPhoneWatcher;

  private View tvAddCommentView;

  private View ivChooseGoodsPicView;

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.hsv_comment_imgs = Utils.findRequiredViewAsType(source, R.id.hsv_comment_imgs, "field 'hsv_comment_imgs'", HorizontalScrollView.class);
    // Found once and then cast, because this view is both an activity field and a listener source;
    // a missing id or a wrong type throws an error naming the field.
    view = Utils.findRequiredView(source, R.id.et_comment_content, "field 'et_comment_content' and method 'onTextChanged'");
    target.et_comment_content = Utils.castView(view, R.id.et_comment_content, "field 'et_comment_content'", EditText.class);
    etCommentContentView = view;
    etCommentContentWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // onTextChanged gets no arguments, so the activity cannot tell from the call which edit
        // changed.
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etCommentContentWatcher);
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
    view = Utils.findRequiredView(source, R.id.tv_add_comment, "method 'submitFeedback'");
    tvAddCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitFeedback();
      }
    });
    // The click goes to onClick with the clicked view itself, the only handler in this binding
    // that receives it.
    view = Utils.findRequiredView(source, R.id.iv_choose_goods_pic, "method 'onClick'");
    ivChooseGoodsPicView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hsv_comment_imgs = null;
    target.et_comment_content = null;
    target.et_phone = null;

    ((TextView) etCommentContentView).removeTextChangedListener(etCommentContentWatcher);
    // Each watcher is removed before its reference is dropped, so later edits no longer call into
    // an activity whose view fields are now null.
    etCommentContentWatcher = null;
    etCommentContentView = null;
    ((TextView) etPhoneView).removeTextChangedListener(etPhoneWatcher);
    etPhoneWatcher = null;
    etPhoneView = null;
    tvAddCommentView.setOnClickListener(null);
    tvAddCommentView = null;
    ivChooseGoodsPicView.setOnClickListener(null);
    ivChooseGoodsPicView = null;

    this.target = null;
  }
}
