/*
 * Binds the tab screen's pager, its MagicIndicator and its title text into the activity, and calls
 * the activity's back method when id_iv_search is tapped. unbind clears those fields and that
 * listener, and it may run only once.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class TabActivity_ViewBinding<T extends TabActivity> implements Unbinder {
  protected T target;

  private View idIvSearchView;

  @UiThread
  public TabActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.id_tv_cart_title, "field 'title'", TextView.class);
    // The id_iv_search view triggers back() and has no field in the activity, so this binding
    // keeps it only to detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.id_iv_search, "method 'back'");
    idIvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.magicIndicator = null;
    target.title = null;

    idIvSearchView.setOnClickListener(null);
    idIvSearchView = null;

    this.target = null;
  }
}
