/*
 * Binds CardActivity's list and its add_card row and routes clicks on add_card to target.onclick.
 * unbind nulls both fields, removes the click listener through the stored addCardView and clears
 * target, and a second call throws IllegalStateException.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;

public class CardActivity_ViewBinding<T extends CardActivity> implements Unbinder {
  protected T target;

  private View addCardView;

  @UiThread
  public CardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The field is called recyclerView but the view is looked up by R.id.list, so a layout without
    // that id fails here when the binding is built, not at compile time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_card, "field 'add_card' and method 'onclick'");
    target.add_card = Utils.castView(view, R.id.add_card, "field 'add_card'", RelativeLayout.class);
    addCardView = view;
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
    target.add_card = null;

    addCardView.setOnClickListener(null);
    addCardView = null;

    this.target = null;
  }
}
