/*
 * Connects PayActivity to its layout. The constructor finds each view by id in source, stores the
 * price text and the three radio buttons into the activity's fields, and attaches listeners that
 * forward checked changes to payChange1–3 and clicks to toOrder and topay. It keeps its own
 * references to the views that have listeners, so unbind can detach them and null the activity's
 * fields. unbind may run once; a second call throws.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  /**
   * Becomes null after unbind; unbind uses this to detect a repeated call.
   */
  protected T target;

  private View rb1View;

  private View rb2View;

  private View rb3View;

  private View toolbarRightView;

  private View buttonCreateView;

  @UiThread
  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    // The description string names the field and method that the error message reports if the
    // layout lacks this id.
    view = Utils.findRequiredView(source, R.id.rb_1, "field 'rb_1' and method 'payChange1'");
    target.rb_1 = Utils.castView(view, R.id.rb_1, "field 'rb_1'", RadioButton.class);
    rb1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 is the new checked state; payChange1 acts only when it is true.
        target.payChange1(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_2, "field 'rb_2' and method 'payChange2'");
    target.rb_2 = Utils.castView(view, R.id.rb_2, "field 'rb_2'", RadioButton.class);
    rb2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.payChange2(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_3, "field 'rb_3' and method 'payChange3'");
    target.rb_3 = Utils.castView(view, R.id.rb_3, "field 'rb_3'", RadioButton.class);
    rb3View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.payChange3(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.standard_toolbar_right, "method 'toOrder'");
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_create, "method 'topay'");
    buttonCreateView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a double tap does not
    // enqueue the payment request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, so the bindings are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled and listeners removed so the released views keep no path back to the
    // activity.
    target.mPrice = null;
    target.rb_1 = null;
    target.rb_2 = null;
    target.rb_3 = null;

    ((CompoundButton) rb1View).setOnCheckedChangeListener(null);
    rb1View = null;
    ((CompoundButton) rb2View).setOnCheckedChangeListener(null);
    rb2View = null;
    ((CompoundButton) rb3View).setOnCheckedChangeListener(null);
    rb3View = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    buttonCreateView.setOnClickListener(null);
    buttonCreateView = null;

    this.target = null;
  }
}
