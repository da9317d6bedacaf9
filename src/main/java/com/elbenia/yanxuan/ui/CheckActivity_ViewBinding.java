/*
 * Connects a CheckActivity to its layout. Each view is found by id, cast to its declared type and
 * stored in the activity's field. The phone and code fields and the Get Code and confirm buttons
 * are hooked to the activity's handlers. Both text fields feed the same onTextChanged, and both
 * buttons feed the same onClick, which tells them apart by view id. Every view and listener
 * attached here is also kept here so that unbind can detach them. unbind must be called at most
 * once.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;

public class CheckActivity_ViewBinding<T extends CheckActivity> implements Unbinder {
    protected T target;

    private View tvPhoneView;
    private TextWatcher tvPhoneTextWatcher;
    private View tvGetcodeView;
    private View sureView;
    private View etCodeView;
    private TextWatcher etCodeTextWatcher;

    @UiThread
    public CheckActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error that names the description string when the id is
        // absent. castView fails the same way when the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onTextChanged'");
        target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", EditText.class);
        tvPhoneView = view;
        // Only onTextChanged forwards anything. The watcher is stored because
        // removeTextChangedListener must be given this same instance.
        tvPhoneTextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(tvPhoneTextWatcher);
        view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tv_getcode' and method 'onClick'");
        target.tv_getcode = Utils.castView(view, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
        tvGetcodeView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap should not enqueue two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_step_1 = Utils.findRequiredViewAsType(source, R.id.tv_step_1, "field 'tv_step_1'", TextView.class);
        target.tv_step_2 = Utils.findRequiredViewAsType(source, R.id.tv_step_2, "field 'tv_step_2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_code, "field 'et_code' and method 'onTextChanged'");
        target.et_code = Utils.castView(view, R.id.et_code, "field 'et_code'", EditText.class);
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
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind again after target has been cleared throws here.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }

        target.tv_phone = null;
        target.tv_getcode = null;
        target.tv_step_1 = null;
        target.tv_step_2 = null;
        target.sure = null;
        target.et_code = null;

        ((TextView) tvPhoneView).removeTextChangedListener(tvPhoneTextWatcher);
        tvPhoneTextWatcher = null;
        tvPhoneView = null;

        tvGetcodeView.setOnClickListener(null);
        tvGetcodeView = null;
        sureView.setOnClickListener(null);
        sureView = null;
        ((TextView) etCodeView).removeTextChangedListener(etCodeTextWatcher);
        etCodeTextWatcher = null;
        etCodeView = null;

        // target is cleared last, which arms the guard for any second call.
        this.target = null;
    }
}
