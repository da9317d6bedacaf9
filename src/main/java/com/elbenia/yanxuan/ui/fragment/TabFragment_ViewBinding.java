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

/**
 * Wires the fragment's views and click handlers to the layout, and releases them again.
 */
public class TabFragment_ViewBinding<T extends TabFragment> implements Unbinder {
  protected T target;

  private View sort1View;

  private View sort2View;

  private View sort3View;

  @UiThread
  public TabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sort1, "method 'chooseQueryOrder'");
    sort1View = view;
    // A debouncing listener drops a further click that arrives before the pending one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Casts the clicked view to TextView and throws if it is not one.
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
    // Order matters: TabFragment reads index 0 as sort1 and index 1 as sort2.
    target.tvOrderList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.sort1, "field 'tvOrderList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.sort2, "field 'tvOrderList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.sort3, "field 'tvOrderList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDropDownMenu = null;
    target.tvOrderList = null;

    // Removing listeners stops the views from keeping the fragment reachable after unbind.
    sort1View.setOnClickListener(null);
    sort1View = null;
    sort2View.setOnClickListener(null);
    sort2View = null;
    sort3View.setOnClickListener(null);
    sort3View = null;

    this.target = null;
  }
}
