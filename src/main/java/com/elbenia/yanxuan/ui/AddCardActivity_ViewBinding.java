/*
 * Binds AddCardActivity's views to its fields and routes their events to its methods, then undoes
 * all of it in unbind. The constructor looks up each required view in the source view, stores it
 * on the target, and attaches a listener that forwards to the activity. The four text fields all
 * call the same no-argument onTextChanged. The create and get-code buttons both call
 * onclick(View), and the agreement checkbox calls agreementChange(boolean). Every view that gets a
 * listener is also kept in a field here, so unbind can detach exactly what was attached.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;

public class AddCardActivity_ViewBinding<T extends AddCardActivity> implements Unbinder {
    /**
     * Holds the activity until unbind; a null value marks the binding as cleared, which unbind
     * checks before doing anything.
     */
    protected T target;

    /**
     * Each listened-to view is stored beside its watcher or listener so unbind can remove that
     * same instance; the card-type label and bottom layout get no listener and so need no field
     * here.
     */
    private View etNameView;
    private TextWatcher etNameTextWatcher;
    private View etCardNumView;
    private TextWatcher etCardNumTextWatcher;
    private View etPhoneView;
    private TextWatcher etPhoneTextWatcher;
    private View btnCreateView;
    private View etCodeView;
    private TextWatcher etCodeTextWatcher;
    private View cb1View;
    private View getCodeView;

    @UiThread
    public AddCardActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The lookup is required, so a layout without et_name fails here with the quoted
        // description rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onTextChanged'");
        // castView checks that the found view really is an EditText before it is assigned to the
        // target field.
        target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
        etNameView = view;
        // Only onTextChanged forwards, and it passes no arguments, so the activity must reread
        // every field itself; the card number, phone and code fields repeat this pattern, so
        // editing any of the four calls the same method.
        etNameTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(etNameTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_number, "field 'etCardNum' and method 'onTextChanged'");
        target.etCardNum = Utils.castView(view, R.id.et_number, "field 'etCardNum'", EditText.class);
        etCardNumView = view;
        etCardNumTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(etCardNumTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onTextChanged'");
        target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
        etPhoneView = view;
        etPhoneTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(etPhoneTextWatcher);
        // Plain typed lookups with no listener attached, so unbind only has to null these target
        // fields.
        target.tvCardType = Utils.findRequiredViewAsType(source, R.id.label_3, "field 'tvCardType'", TextView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.button_create, "field 'btnCreate' and method 'onclick'");
        target.btnCreate = Utils.castView(view, R.id.button_create, "field 'btnCreate'", Button.class);
        btnCreateView = view;
        // DebouncingOnClickListener passes a tap on to doClick only when no earlier tap is still
        // pending, so a quick double tap runs onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The create button and get_code both go to the same onclick(View), so the
                // activity tells them apart by the view's id.
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_code, "field 'etCode' and method 'onTextChanged'");
        target.etCode = Utils.castView(view, R.id.edit_code, "field 'etCode'", EditText.class);
        etCodeView = view;
        etCodeTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(etCodeTextWatcher);
        // The checkbox and get_code have no field on the target; they are kept here only so their
        // listeners can be removed later.
        view = Utils.findRequiredView(source, R.id.login_agreement_checkbox, "method 'agreementChange'");
        cb1View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Only the new checked state is passed; the CompoundButton itself is dropped.
                target.agreementChange(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.get_code, "method 'onclick'");
        getCodeView = view;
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
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The activity's view fields are cleared first, so it holds no views after unbinding.
        target.etName = null;
        target.etCardNum = null;
        target.etPhone = null;
        target.tvCardType = null;
        target.bottomLayout = null;
        target.btnCreate = null;
        target.etCode = null;

        ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
        etNameTextWatcher = null;
        etNameView = null;
        ((TextView) etCardNumView).removeTextChangedListener(etCardNumTextWatcher);
        etCardNumTextWatcher = null;
        etCardNumView = null;
        ((TextView) etPhoneView).removeTextChangedListener(etPhoneTextWatcher);
        etPhoneTextWatcher = null;
        etPhoneView = null;
        // Click and checked-change listeners are detached by setting null.
        btnCreateView.setOnClickListener(null);
        btnCreateView = null;
        ((TextView) etCodeView).removeTextChangedListener(etCodeTextWatcher);
        etCodeTextWatcher = null;
        etCodeView = null;
        ((CompoundButton) cb1View).setOnCheckedChangeListener(null);
        cb1View = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;

        // Nulling last makes the guard above fire on any later call.
        this.target = null;
    }
}
