/*
 * Completes sign-up for a phone number passed in the "phone" intent extra: the user enters the SMS
 * code and the password twice. Every text change copies the three fields into mCode, mPassword and
 * mPassword2 and enables the button only when all three are non-empty. signUp reads those copies,
 * checks that the passwords match, shows progress and enqueues ApiSignUp. The response hides the
 * progress and closes the screen on success.
 */
package com.elbenia.yanxuan.ui;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ProgressWrapper;
import com.elbenia.yanxuan.base.wrapper.ToastWrapper;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.api.ApiSignUp;
import com.elbenia.yanxuan.network.core.ResponseEntity;

public class SetPwdActivity extends BaseActivity {


    @BindView(R.id.button_signup)
    Button btnSignUp;

    @BindView(R.id.edit_code)
    EditText edit_code;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.edit_password1)
    EditText etPassword;

    @BindView(R.id.edit_password2)
    EditText etPassword2;

    private String mCode;
    private String mPassword;
    private String mPassword2;

    private ProgressWrapper mProgressWrapper;
    private String mPhone;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_setpwd;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this).setCustomTitle(R.string.set_pwd);
        mPhone = getIntent().getStringExtra("phone");
        tv_phone.setText("短信验证码已发送至" + mPhone);
        mProgressWrapper = new ProgressWrapper();

    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {

        // Any other API path throws, so this screen must only enqueue the registration call.
        if (!("/index.php/api/Member/reg.html".equals(apiPath)))
            throw new UnsupportedOperationException(apiPath);

        // Progress is dismissed on failure too; the screen stays open so the user can try again.
        mProgressWrapper.dismissProgress();

        if (success) {
            ToastWrapper.show(R.string.mine_msg_sign_up_success);
            finish();
        }
    }

    @OnTextChanged(value = {R.id.edit_code, R.id.edit_password1, R.id.edit_password2},
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged() {
        // These copies are the values signUp sends, so they must be refreshed on every edit.
        mCode = edit_code.getText().toString();
        mPassword = etPassword.getText().toString();
        mPassword2 = etPassword2.getText().toString();
        if (TextUtils.isEmpty(mCode)
                || TextUtils.isEmpty(mPassword)
                || TextUtils.isEmpty(mPassword2)) {
            btnSignUp.setEnabled(false);
        } else {
            btnSignUp.setEnabled(true);
        }
    }

    @OnClick(R.id.button_signup)
    void signUp() {

        // The button is only enabled once all fields are non-empty, so both values are set here; a
        // mismatch stops before any request is made.
        if (!TextUtils.equals(mPassword, mPassword2)) {
            ToastWrapper.show("密码不一致");
            return;
        }

        mProgressWrapper.showProgress(this);
        ApiSignUp apiSignUp = new ApiSignUp(mPhone, mCode, mPassword, mPassword2);
        enqueue(apiSignUp);
    }
}
