/*
 * Changes the signed-in user's phone in two steps, driven by mStep and the server's replies. The
 * same Get Code and confirm buttons act on the stored number while mStep is 1 and on the typed
 * number once it is 2. Clicks only enqueue requests. onBusinessResponse advances the step, unlocks
 * the phone field and closes the screen once the final save succeeds. mCode and mPhone mirror the
 * two text fields, and every request reads them.
 */
package com.elbenia.yanxuan.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ToastWrapper;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.api.ApiEditInfo;
import com.elbenia.yanxuan.network.api.ApiModifyPhone;
import com.elbenia.yanxuan.network.api.ApiSendMessage;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.utils.DrawUtil;

/**
 * Two-step phone change. Step 1 verifies a code sent to the current number. Step 2 sends a code to
 * the new number, checks it through modifyPhone and then saves the number through editInfo.
 */
public class CheckActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    EditText tv_phone;
    @BindView(R.id.tv_getcode)
    TextView tv_getcode;
    @BindView(R.id.tv_step_1)
    TextView tv_step_1;
    @BindView(R.id.tv_step_2)
    TextView tv_step_2;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.et_code)
    EditText et_code;

    /**
     * Copies of the code and phone fields, refreshed by onTextChanged. They are null until the
     * first edit, and TextUtils.isEmpty treats that the same as empty.
     */
    private String mCode;
    private String mPhone;
    /**
     * Holds 1 while the current number is being verified and 2 while the new one is entered. Only
     * a successful modifyPhone reply in step 1 moves it to 2, and nothing moves it back.
     */
    private int mStep = 1;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_check;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this).setCustomTitle(R.string.yzsf);
        tv_phone.setText(UserManager.getInstance().getUser().getPhone());

        // During step 1 the field shows the stored number read-only. Step 2 re-enables focus so
        // the new number can be typed.
        tv_phone.setFocusable(false);
        tv_phone.setFocusableInTouchMode(false);

        tv_getcode.setBackgroundDrawable(DrawUtil.getDrawable(4, getResources().getColor(R.color.color_ffffff), 2,
                getResources().getColor(R.color.color_666666)));
        sure.setBackgroundDrawable(DrawUtil.getDrawable(4, getResources().getColor(R.color.color_999999)));

    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        switch (apiPath) {
            case "/index.php/api/Member/sendMessage":
                // Every sendMessage reply, whether it succeeded or not, only shows the server's
                // message.
                ToastWrapper.show(rsp.getMsg());
                break;
            case "/index.php/api/Member/modifyPhone":
                // Both steps call this endpoint, so mStep tells their replies apart. A failed
                // reply takes no action here.
                if (success && mStep == 2) {
                    // The new number's code checked out. Only the phone argument carries a value.
                    enqueue(new ApiEditInfo("", 0, "", mPhone));
                }
                else if (success) {
                    ToastWrapper.show(rsp.getMsg());
                    tv_phone.setFocusableInTouchMode(true);
                    tv_phone.setFocusable(true);
                    tv_phone.requestFocus();

                    // Clearing the code field also empties mCode through the text watcher, so
                    // confirm asks for a new code before step 2 can be submitted.
                    mStep = 2;
                    tv_step_1.setTextColor(getResources().getColor(R.color.color_262525));
                    tv_step_2.setTextColor(getResources().getColor(R.color.color_f8b809));
                    et_code.setText("");
                }
                break;
            case "/index.php/api/Member/editInfo":
                if (success) {
                    ToastWrapper.show(rsp.getMsg());
                    finish();
                }
                break;
        }
    }

    @OnClick({R.id.tv_getcode, R.id.sure})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure:
                // The empty-code check comes before the step check, so both steps need a code.
                if (TextUtils.isEmpty(mCode)) {
                    ToastWrapper.show("请填写验证码");
                }
                else if (mStep == 1) {
                    // Step 1 checks the code against the stored user's phone rather than mPhone,
                    // so edits to the field cannot change which number is verified.
                    enqueue(new ApiModifyPhone(UserManager.getInstance().getUser().getPhone(), mCode));
                }
                else if (TextUtils.isEmpty(mPhone)) {
                    ToastWrapper.show("请填写新手机号");
                }
                else {
                    // The new number's code is checked first; its reply saves the number.
                    enqueue(new ApiModifyPhone(mPhone, mCode));
                }
                break;
            case R.id.tv_getcode:
                // Step 1 always sends the code to the stored number. Step 2 needs a non-empty
                // number in the field first.
                if (mStep == 1) {
                    enqueue(new ApiSendMessage(UserManager.getInstance().getUser().getPhone()));
                }
                else if (TextUtils.isEmpty(mPhone)) {
                    ToastWrapper.show("请填写新手机号");
                }
                else {
                    enqueue(new ApiSendMessage(mPhone));
                }
                break;
        }
    }

    @OnTextChanged({R.id.et_code, R.id.tv_phone})
    void onTextChanged() {
        // Both fields share this handler, so a keystroke in either one re-reads both.
        mCode = et_code.getText().toString();
        mPhone = tv_phone.getText().toString();
    }
}
