/*
 * Binds a PersonInfoActivity's views and listeners. It looks up each view in the source view,
 * stores the typed views in the target's fields, and routes check changes and clicks to the
 * target's methods. The constructor must run after the layout that holds these ids is in place.
 * unbind undoes every field and listener the constructor set. The private View fields exist so
 * unbind can reach the views whose listeners it has to detach. Any listener added to the
 * constructor needs a matching field and clearing step in unbind.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;

public class PersonInfoActivity_ViewBinding<T extends PersonInfoActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind. Null is the marker unbind checks to reject a
   * second call.
   */
  protected T target;

  /**
   * Raw views are kept only so unbind can detach their listeners after the target's fields are
   * cleared.
   */
  private View rb1View;

  private View rb2View;

  private View saveInfoView;

  private View headLayoutView;

  private View dateLayoutView;

  @UiThread
  public PersonInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type. The
    // description string becomes part of that error message.
    target.person_id = Utils.findRequiredViewAsType(source, R.id.person_id, "field 'person_id'", TextView.class);
    target.person_head = Utils.findRequiredViewAsType(source, R.id.person_head, "field 'person_head'", ImageView.class);
    target.person_date = Utils.findRequiredViewAsType(source, R.id.person_date, "field 'person_date'", TextView.class);
    // One lookup serves both the field and the listener. The description names both, so a missing
    // view reports both uses.
    view = Utils.findRequiredView(source, R.id.rb_1, "field 'rb_1' and method 'maleChange'");
    target.rb_1 = Utils.castView(view, R.id.rb_1, "field 'rb_1'", RadioButton.class);
    rb1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 is the new checked state. maleChange is called on unchecking as well as checking, so
        // it must handle both false and true.
        target.maleChange(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_2, "field 'rb_2' and method 'femaleChange'");
    target.rb_2 = Utils.castView(view, R.id.rb_2, "field 'rb_2'", RadioButton.class);
    rb2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.femaleChange(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.standard_toolbar_right, "method 'saveInfo'");
    saveInfoView = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap does not call
    // saveInfo twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveInfo();
      }
    });
    // This row and date_layout below share target.onClick, which has to tell them apart by the id
    // of p0.
    view = Utils.findRequiredView(source, R.id.head_layout, "method 'onClick'");
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_layout, "method 'onClick'");
    dateLayoutView = view;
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
    // A second unbind fails here, because the target was nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.person_id = null;
    target.person_head = null;
    target.person_date = null;
    target.rb_1 = null;
    target.rb_2 = null;

    ((CompoundButton) rb1View).setOnCheckedChangeListener(null);
    rb1View = null;
    ((CompoundButton) rb2View).setOnCheckedChangeListener(null);
    rb2View = null;
    saveInfoView.setOnClickListener(null);
    saveInfoView = null;
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    dateLayoutView.setOnClickListener(null);
    dateLayoutView = null;

    // Cleared last, after every step that reads target, so the guard above sees null on any later
    // call.
    this.target = null;
  }
}
