/*
 * Wires AchievementActivity's annotated fields to views found under the source view, and routes
 * clicks on the tv_self, tjdd and tv_benefit views to chooseQueryOrder. The constructor does all
 * the binding in one pass, and unbind reverses it by nulling the fields, removing the listeners
 * and clearing target.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.widgets.DropDownMenu;
import com.razerdp.widget.animatedpieview.AnimatedPieView;

public class AchievementActivity_ViewBinding<T extends AchievementActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable views so that unbind can detach their listeners.
   */
  private View view2131297003;

  private View view2131296951;

  private View view2131296970;

  @UiThread
  public AchievementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing from the layout, with a message naming
    // the field or method that needed it.
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.tv_self, "field 'tv_self' and method 'chooseQueryOrder'");
    target.tv_self = Utils.castView(view, R.id.tv_self, "field 'tv_self'", TextView.class);
    view2131297003 = view;
    // The debouncing listener ignores a click that arrives while a previous click is still being
    // handled, so a double tap triggers one query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView, the parameter type of chooseQueryOrder.
        target.chooseQueryOrder(Utils.<TextView>castParam(p0, "doClick", 0, "chooseQueryOrder", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.tjdd, "field 'tjdd' and method 'chooseQueryOrder'");
    target.tjdd = Utils.castView(view, R.id.tjdd, "field 'tjdd'", TextView.class);
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseQueryOrder(Utils.<TextView>castParam(p0, "doClick", 0, "chooseQueryOrder", 0));
      }
    });
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.mAnimatedPieView = Utils.findRequiredViewAsType(source, R.id.animatedPieView, "field 'mAnimatedPieView'", AnimatedPieView.class);
    // tv_benefit has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_benefit, "method 'chooseQueryOrder'");
    view2131296970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseQueryOrder(Utils.<TextView>castParam(p0, "doClick", 0, "chooseQueryOrder", 0));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDropDownMenu = null;
    target.tv_self = null;
    target.tjdd = null;
    target.total = null;
    target.mAnimatedPieView = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131296970.setOnClickListener(null);
    view2131296970 = null;

    this.target = null;
  }
}
