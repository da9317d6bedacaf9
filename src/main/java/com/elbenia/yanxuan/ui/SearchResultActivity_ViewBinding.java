/*
 * Connects SearchResultActivity to its layout. The constructor looks up six views by id and stores
 * them in the activity's fields. It also attaches click listeners to four views, which forward to
 * priceSort, back, searchClear and sort. unbind reverses this by clearing those fields and
 * listeners, and it can be called only once.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.widgets.DropDownMenu;

public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
	protected T target;

	/**
	 * The clickable views are kept so that unbind can detach their listeners later.
	 */
	private View view2131296853;

	private View view2131296354;

	private View view2131296824;

	private View view2131296852;

	@UiThread
	public SearchResultActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// Each lookup throws an exception naming the field if the id is missing from source or the
		// view has the wrong type.
		target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
		target.sort2 = Utils.findRequiredViewAsType(source, R.id.sort2, "field 'sort2'", TextView.class);
		target.sort1 = Utils.findRequiredViewAsType(source, R.id.sort1, "field 'sort1'", TextView.class);
		target.sort_line1 = Utils.findRequiredView(source, R.id.sort_line1, "field 'sort_line1'");
		target.sort_line2 = Utils.findRequiredView(source, R.id.sort_line2, "field 'sort_line2'");
		target.etQuery = Utils.findRequiredViewAsType(source, R.id.etKey, "field 'etQuery'", EditText.class);
		view = Utils.findRequiredView(source, R.id.sort_layout2, "method 'priceSort'");
		view2131296853 = view;
		// DebouncingOnClickListener ignores clicks that arrive right after one it has just
		// handled, so a quick double tap calls priceSort once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.priceSort();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_left, "method 'back'");
		view2131296354 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.back();
			}
		});
		view = Utils.findRequiredView(source, R.id.search_clear, "method 'searchClear'");
		view2131296824 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.searchClear();
			}
		});
		view = Utils.findRequiredView(source, R.id.sort_layout1, "method 'sort'");
		view2131296852 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.sort();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mDropDownMenu = null;
		target.sort2 = null;
		target.sort1 = null;
		target.sort_line1 = null;
		target.sort_line2 = null;
		target.etQuery = null;

		view2131296853.setOnClickListener(null);
		view2131296853 = null;
		view2131296354.setOnClickListener(null);
		view2131296354 = null;
		view2131296824.setOnClickListener(null);
		view2131296824 = null;
		view2131296852.setOnClickListener(null);
		view2131296852 = null;

		// Clearing target last marks this binding as released for any later unbind call.
		this.target = null;
	}
}
