/*
 * Wires EditAddressActivity's annotated fields and handlers to its views for Butter Knife. The
 * constructor looks up each required view in source and casts it into the matching target field.
 * It attaches a TextWatcher to the consignee, phone and detail fields that calls onTextChanged on
 * every change, plus debounced click listeners on the region text and the toolbar's right button.
 * Each view and watcher is kept in its own field so unbind can detach exactly those listeners and
 * drop every reference; a second unbind throws.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;

public class EditAddressActivity_ViewBinding<T extends EditAddressActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    private View consigneeView;
    private TextWatcher consigneeTextWatcher;
    private View telView;
    private TextWatcher telTextWatcher;
    private View detailView;
    private TextWatcher detailTextWatcher;
    private View regionView;
    private View saveView;

    @UiThread
    public EditAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.edit_consignee, "field 'etConsignee' and method 'onTextChanged'");
        target.etConsignee = Utils.castView(view, R.id.edit_consignee, "field 'etConsignee'", EditText.class);
        consigneeView = view;
        consigneeTextWatcher = new TextWatcher() {
            // Only onTextChanged forwards to the activity; the before and after callbacks do
            // nothing.
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged();
            }

            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(consigneeTextWatcher);
        view = Utils.findRequiredView(source, R.id.edit_tel, "field 'etTel' and method 'onTextChanged'");
        target.etTel = Utils.castView(view, R.id.edit_tel, "field 'etTel'", EditText.class);
        telView = view;
        telTextWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged();
            }

            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(telTextWatcher);
        view = Utils.findRequiredView(source, R.id.edit_detail, "field 'etDetail' and method 'onTextChanged'");
        target.etDetail = Utils.castView(view, R.id.edit_detail, "field 'etDetail'", EditText.class);
        detailView = view;
        detailTextWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged();
            }

            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(detailTextWatcher);
        view = Utils.findRequiredView(source, R.id.text_region, "field 'tvRegion' and method 'selectRegion'");
        target.tvRegion = Utils.castView(view, R.id.text_region, "field 'tvRegion'", TextView.class);
        regionView = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a fast double tap calls selectRegion once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.selectRegion();
            }
        });
        // The checkbox gets a field but no listener, so unbind only has to null that field.
        target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_defalut, "field 'cbDefault'", CheckBox.class);
        // The save button has no target field; its view is kept only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.standard_toolbar_right, "method 'saveAddress'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.saveAddress();
            }
        });
    }

    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target's fields first stops the activity from holding views after unbind.
        target.etConsignee = null;
        target.etTel = null;
        target.etDetail = null;
        target.tvRegion = null;
        target.cbDefault = null;

        ((TextView) consigneeView).removeTextChangedListener(consigneeTextWatcher);
        // Each watcher must be removed as the same instance that was added, which is why they are
        // kept as fields.
        consigneeTextWatcher = null;
        consigneeView = null;
        ((TextView) telView).removeTextChangedListener(telTextWatcher);
        telTextWatcher = null;
        telView = null;
        ((TextView) detailView).removeTextChangedListener(detailTextWatcher);
        detailTextWatcher = null;
        detailView = null;
        regionView.setOnClickListener(null);
        regionView = null;
        saveView.setOnClickListener(null);
        saveView = null;

        // Nulling target last marks the binding as cleared for the check at the top of this
        // method.
        this.target = null;
    }
}
