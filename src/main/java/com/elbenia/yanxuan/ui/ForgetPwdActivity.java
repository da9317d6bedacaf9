/*
 * Resets a password in two steps: a verification code message is requested after an image captcha
 * check, then phone, code and new password are submitted as ApiForgetPwd. Text edits keep mPhone,
 * mCode and mPassword current and enable the submit button only when all three are filled. The
 * captcha dialog compares the typed text with mVerify, the value it put into the captcha image
 * request, and enqueues ApiSendMessage only on a match. Responses to both requests come back
 * through onBusinessResponse.
 */
package com.elbenia.yanxuan.ui;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ProgressWrapper;
import com.elbenia.yanxuan.base.wrapper.ToastWrapper;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.api.ApiForgetPwd;
import com.elbenia.yanxuan.network.api.ApiSendMessage;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.utils.MathUtils;

public class ForgetPwdActivity extends BaseActivity {

    private String mPhone;
    private String mCode;
    private String mPassword;

    @BindView(R.id.edit_phone)
    EditText etPhone;
    @BindView(R.id.edit_code)
    EditText etCode;
    @BindView(R.id.edit_password)
    EditText etPassword;
    @BindView(R.id.button_signup)
    Button btnSignUp;
    private ProgressWrapper mProgressWrapper;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this)
                .setCustomTitle(R.string.find_pwd);
        mProgressWrapper = new ProgressWrapper();
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        // A failed send-message call shows nothing. The reset call dismisses the progress shown by
        // signUp whether it succeeded or not.
        switch (apiPath) {
            case "/index.php/api/Member/sendMessage":
                if (success) {
                    ToastWrapper.show("验证码发送成功");
                }
                break;
            case "/index.php/api/Member/forgetPassword":
                mProgressWrapper.dismissProgress();
                if (success) {
                    ToastWrapper.show("密码设置成功");
                    finish();
                } else {
                    ToastWrapper.show(rsp.getMsg());
                }
                break;
        }
    }

    @OnTextChanged({R.id.edit_phone, R.id.edit_code, R.id.edit_password})
    void onTextChanged() {
        mPhone = etPhone.getText().toString();
        mCode = etCode.getText().toString();
        mPassword = etPassword.getText().toString();
        if (TextUtils.isEmpty(mPhone) || TextUtils.isEmpty(mCode) || TextUtils.isEmpty(mPassword)) {
            btnSignUp.setEnabled(false);
        } else {
            btnSignUp.setEnabled(true);
        }
    }

    /**
     * The button is enabled only when all three fields are non-empty, so the request is built from
     * filled values; progress stays up until the reset response arrives.
     */
    @OnClick(R.id.button_signup)
    void signUp() {
        mProgressWrapper.showProgress(this);
        ApiForgetPwd apiForgetPwd = new ApiForgetPwd(mPhone, mCode, mPassword);
        enqueue(apiForgetPwd);
    }

    /**
     * Value sent with the captcha image request and compared with the user's entry; it is replaced
     * every time a new image is loaded.
     */
    private String mVerify;

    @OnClick(R.id.tv_code)
    void sendMessage() {
        // The phone is required first because ApiSendMessage is built from mPhone once the captcha
        // matches.
        if(TextUtils.isEmpty(mPhone)){
            ToastWrapper.show("请填写手机号");
        }else{
            mVerify = MathUtils.getFourRandom();
            showCodeDialog();
        }
    }

    private void showCodeDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before its window content is replaced with dialog_code, so the views
        // below are looked up in that window rather than set through the builder.
        alertDialog.show();
        Window window= alertDialog.getWindow();
        window.setContentView(R.layout.dialog_code);
        final ImageView iv_code = window.findViewById(R.id.code_image);
        ImageView refresh = window.findViewById(R.id.refresh);
        Glide.with(this).load("http://api.shop.example/index.php/api/Member/getCaptcha?verify=" + mVerify).into(iv_code);

        // Tapping the image or the refresh icon draws a new value and reloads, so an entry typed
        // for the old image no longer matches.
        iv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVerify = MathUtils.getFourRandom();
                Glide.with(ForgetPwdActivity.this).load("http://api.shop.example/index.php/api/Member/getCaptcha?verify=" + mVerify).into((ImageView) v);
            }
        });
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVerify = MathUtils.getFourRandom();
                Glide.with(ForgetPwdActivity.this).load("http://api.shop.example/index.php/api/Member/getCaptcha?verify=" + mVerify).into(iv_code);
            }
        });
        final EditText tv_code = window.findViewById(R.id.et_code);
        showSoftInputFromWindow(this, tv_code);
        TextView cancel = window.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        TextView go = window.findViewById(R.id.go);
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.equals is an exact, case-sensitive comparison; a mismatch keeps the
                // dialog open for another try.
                if (TextUtils.equals(mVerify, tv_code.getText().toString())) {
                    ApiSendMessage apiSendMessage = new ApiSendMessage(mPhone);
                    enqueue(apiSendMessage);
                    alertDialog.dismiss();
                } else {
                    ToastWrapper.show("图片验证码输入错误");
                }
            }
        });
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its own content has no text field; clearing
        // it lets the keyboard appear for et_code in the replaced layout.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * Makes the field focusable and focused, then asks for the keyboard by setting the soft input
     * mode on the given activity's window, not on the dialog's window.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }



}
