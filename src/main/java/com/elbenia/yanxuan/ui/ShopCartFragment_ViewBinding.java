/*
 * Looks up the shopping cart screen's views inside source, stores them in the fragment's fields,
 * and routes six clickable views to its single onViewClicked handler; unbind later undoes all of
 * it. The constructor runs once on the main thread when the fragment binds. unbind may be called
 * only once: a second call finds target already null and throws. The private View fields exist
 * only so unbind can detach the click listeners attached here.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.widget.pulllistview.PullListLayout;

public class ShopCartFragment_ViewBinding<T extends ShopCartFragment> implements Unbinder {
  /**
   * The fragment being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  private View idCbSelectAllView;

  private View idTvEditAllView;

  private View idTvTotalCountJiesuanView;

  private View idIvBackView;

  private View idTvSaveStarAllView;

  private View idTvDeleteAllView;

  @UiThread
  public ShopCartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup gets a description naming the field and method, so a missing or
    // mistyped id fails with a readable error. The view is then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.id_cb_select_all, "field 'id_cb_select_all' and method 'onViewClicked'");
    target.id_cb_select_all = Utils.castView(view, R.id.id_cb_select_all, "field 'id_cb_select_all'", CheckBox.class);
    idCbSelectAllView = view;
    // Debouncing wrappers ignore rapid repeat taps. Every click forwards the tapped view, so
    // onViewClicked must tell the six views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.id_ll_editing_all_state = Utils.findRequiredViewAsType(source, R.id.id_ll_editing_all_state, "field 'id_ll_editing_all_state'", LinearLayout.class);
    target.id_ll_normal_all_state = Utils.findRequiredViewAsType(source, R.id.id_ll_normal_all_state, "field 'id_ll_normal_all_state'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_tv_edit_all, "field 'id_tv_edit_all' and method 'onViewClicked'");
    target.id_tv_edit_all = Utils.castView(view, R.id.id_tv_edit_all, "field 'id_tv_edit_all'", TextView.class);
    idTvEditAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    // The view with id id_tv_totalCount_jiesuan is stored in the field mTake, not in a field named
    // after its id.
    view = Utils.findRequiredView(source, R.id.id_tv_totalCount_jiesuan, "field 'mTake' and method 'onViewClicked'");
    target.mTake = Utils.castView(view, R.id.id_tv_totalCount_jiesuan, "field 'mTake'", TextView.class);
    idTvTotalCountJiesuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_totalPrice, "field 'mTotalPrice'", TextView.class);
    target.pullListLayout = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pullListLayout'", PullListLayout.class);
    // Back, save-star and delete-all have no field in the fragment, only a click handler, so this
    // binding is the only place that keeps them for unbind.
    view = Utils.findRequiredView(source, R.id.id_iv_back, "method 'onViewClicked'");
    idIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_save_star_all, "method 'onViewClicked'");
    idTvSaveStarAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_delete_all, "method 'onViewClicked'");
    idTvDeleteAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's fields are cleared so it no longer references the views after unbinding.
    target.id_cb_select_all = null;
    target.id_ll_editing_all_state = null;
    target.id_ll_normal_all_state = null;
    target.id_tv_edit_all = null;
    target.mRecyclerView = null;
    target.mTake = null;
    target.mTotalPrice = null;
    target.pullListLayout = null;

    // Listeners are removed before the view references are dropped. Each anonymous listener
    // captures target, so leaving it attached would keep the fragment reachable from the views.
    idCbSelectAllView.setOnClickListener(null);
    idCbSelectAllView = null;
    idTvEditAllView.setOnClickListener(null);
    idTvEditAllView = null;
    idTvTotalCountJiesuanView.setOnClickListener(null);
    idTvTotalCountJiesuanView = null;
    idIvBackView.setOnClickListener(null);
    idIvBackView = null;
    idTvSaveStarAllView.setOnClickListener(null);
    idTvSaveStarAllView = null;
    idTvDeleteAllView.setOnClickListener(null);
    idTvDeleteAllView = null;

    // Cleared last, so the guard at the top rejects any later call.
    this.target = null;
  }
}
