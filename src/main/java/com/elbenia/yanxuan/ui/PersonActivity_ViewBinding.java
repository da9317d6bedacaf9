/*
 * Connects a PersonActivity to its profile layout. The constructor fills the activity's avatar
 * field, barcode row field and two text fields from the root view. It also sends clicks on six
 * rows to the activity's single onClick, which gets the clicked view and must use it to tell the
 * rows apart. Each clicked view is kept in a field here so that unbind can remove its listener
 * later. unbind must run once, after the constructor: it clears the activity's fields, removes
 * every listener and drops the activity reference last.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;

public class PersonActivity_ViewBinding<T extends PersonActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are held here, not in the activity, because unbind needs a handle to every
   * view it added a listener to, including rows the activity never stores.
   */
  private View barcodeLayoutView;

  private View infoLayoutView;

  private View safeLayoutView;

  private View realLayoutView;

  private View typeLayoutView;

  private View ticketLayoutView;

  @UiThread
  public PersonActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.person_head = Utils.findRequiredViewAsType(source, R.id.person_head, "field 'person_head'", ImageView.class);
    // The barcode row is looked up once and used twice: it is cast into the activity's field and
    // it gets a click listener. findRequiredView throws if the id is absent, and the error names
    // both uses.
    view = Utils.findRequiredView(source, R.id.barcode_layout, "field 'barcode_layout' and method 'onClick'");
    target.barcode_layout = Utils.castView(view, R.id.barcode_layout, "field 'barcode_layout'", RelativeLayout.class);
    barcodeLayoutView = view;
    // Each listener captures target, so until unbind removes it the view keeps the activity
    // reachable. The debouncing base drops a fast second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.person_type = Utils.findRequiredViewAsType(source, R.id.person_type, "field 'person_type'", TextView.class);
    target.person_real = Utils.findRequiredViewAsType(source, R.id.person_real, "field 'person_real'", TextView.class);
    // This row and those after it have no activity field; only their click is wired, and all of
    // them call the same onClick.
    view = Utils.findRequiredView(source, R.id.info_layout, "method 'onClick'");
    infoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_layout, "method 'onClick'");
    safeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_layout, "method 'onClick'");
    realLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_layout, "method 'onClick'");
    typeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_layout, "method 'onClick'");
    ticketLayoutView = view;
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

    target.person_head = null;
    target.barcode_layout = null;
    target.person_type = null;
    target.person_real = null;

    // Each listener is removed before its view field is nulled, because that field is the only
    // handle to the view.
    barcodeLayoutView.setOnClickListener(null);
    barcodeLayoutView = null;
    infoLayoutView.setOnClickListener(null);
    infoLayoutView = null;
    safeLayoutView.setOnClickListener(null);
    safeLayoutView = null;
    realLayoutView.setOnClickListener(null);
    realLayoutView = null;
    typeLayoutView.setOnClickListener(null);
    typeLayoutView = null;
    ticketLayoutView.setOnClickListener(null);
    ticketLayoutView = null;

    this.target = null;
  }
}
