/*
 * Binds TabFragment's drop-down menu and three sort headers from an inflated view and sends clicks
 * on each header to chooseQueryOrder. The constructor looks up each required view, keeps the
 * header views so their listeners can be removed later, and fills tvOrderList in sort1, sort2,
 * sort3 order. unbind clears the fragment's fields and the listeners, and can succeed only once.
 */
package com.elbenia.yanxuan.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.widgets.DropDownMenu;

public class TabFragment_ViewBinding<T extends TabFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View sort1View;

  private View sort2View;

  private View sort3View;

  @UiThread
  public TabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    View view;
    // Fails if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.sort1, "method 'chooseQueryOrder'");
    sort1View = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // castParam turns the clicked View into the TextView parameter that chooseQueryOrder
        // expects.
        target.chooseQueryOrder(Utils.castParam(clickedView, "doClick", 0, "chooseQueryOrder", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.sort2, "method 'chooseQueryOrder'");
    sort2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.chooseQueryOrder(Utils.castParam(clickedView, "doClick", 0, "chooseQueryOrder", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.sort3, "method 'chooseQueryOrder'");
    sort3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.chooseQueryOrder(Utils.castParam(clickedView, "doClick", 0, "chooseQueryOrder", 0));
      }
    });
    // This order fixes the indexes 0, 1 and 2 that TabFragment uses.
    target.tvOrderList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.sort1, "field 'tvOrderList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.sort2, "field 'tvOrderList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.sort3, "field 'tvOrderList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDropDownMenu = null;
    target.tvOrderList = null;

    sort1View.setOnClickListener(null);
    sort1View = null;
    sort2View.setOnClickListener(null);
    sort2View = null;
    sort3View.setOnClickListener(null);
    sort3View = null;

    this.target = null;
  }
}
