/*
 * Binds BalanceActivity's list and money views and sends clicks on the three views cz, tx and yhk
 * to one onclick method, which tells them apart by the view it is given. Those three views are
 * kept only so unbind can remove their listeners. unbind also nulls the two fields and then
 * target, and a second call throws IllegalStateException.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;

public class BalanceActivity_ViewBinding<T extends BalanceActivity> implements Unbinder {
  protected T target;

  private View czView;

  private View txView;

  private View yhkView;

  @UiThread
  public BalanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // Only a listener is attached here, with no field on the activity, so the activity reaches
    // this view only through the argument passed to onclick.
    view = Utils.findRequiredView(source, R.id.cz, "method 'onclick'");
    czView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx, "method 'onclick'");
    txView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhk, "method 'onclick'");
    yhkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.money = null;

    czView.setOnClickListener(null);
    czView = null;
    txView.setOnClickListener(null);
    txView = null;
    yhkView.setOnClickListener(null);
    yhkView = null;

    this.target = null;
  }
}
