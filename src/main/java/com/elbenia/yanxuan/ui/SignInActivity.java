/*
 * Sign-in screen: the button is enabled only while both the name and password fields are
 * non-empty, and a click shows a progress dialog and enqueues ApiSignIn with the cached values.
 * The login reply dismisses the progress; on success it stores the returned user in UserManager,
 * sets result code 1 and finishes, and on failure it toasts the server message when there is one.
 */
package com.elbenia.yanxuan.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ProgressWrapper;
import com.elbenia.yanxuan.base.wrapper.ToastWrapper;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.api.ApiSignIn;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 * 登录页面
 */
public class SignInActivity extends BaseActivity {

    @BindView(R.id.edit_name)
    EditText etName;
    @BindView(R.id.edit_password)
    EditText etPassword;

    @BindView(R.id.button_signin)
    Button btnSignIn;

    private ProgressWrapper mProgressWrapper;

    /**
     * Cached by onTextChanged on every edit, so signIn sends exactly the values the button state
     * was checked against.
     */
    private String mUsername;
    private String mPassword;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initView() {
        mProgressWrapper = new ProgressWrapper();
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        switch (apiPath) {
            case "/index.php/api/Member/login":
                mProgressWrapper.dismissProgress();
                if (success) {
                    ToastWrapper.show(R.string.mine_msg_sign_in_success);
                    //返回值
                    ApiSignIn.Rsp signInRsp = (ApiSignIn.Rsp) rsp;
                    UserManager.getInstance().setUser(signInRsp.getData());
                    // Result code 1 with no data tells the launching screen that sign-in
                    // succeeded.
                    setResult(1,null);
                    finish();
                } else if (rsp != null) {
                    ToastWrapper.show(rsp.getMsg());
                }
                break;
            default:
                // Only the login request is enqueued here, so any other path is unexpected and
                // throws.
                throw new UnsupportedOperationException(apiPath);//不支持的操作
        }
    }

    @OnTextChanged({R.id.edit_name, R.id.edit_password})
    void onTextChanged() {
        mUsername = etName.getText().toString();
        mPassword = etPassword.getText().toString();
        if (TextUtils.isEmpty(mUsername) || TextUtils.isEmpty(mPassword)) {
            btnSignIn.setEnabled(false);
        } else {
            btnSignIn.setEnabled(true);
        }
    }

    @OnClick(R.id.button_signin)
    void signIn() {
        mProgressWrapper.showProgress(this);
        ApiSignIn apiSignIn = new ApiSignIn(mUsername, mPassword);
        enqueue(apiSignIn);
    }

    @OnClick(R.id.id_sign_up)
    void navigateToSignUp() {
        Intent intent = new Intent(this, SignUpActivity.class);
        startActivity(intent);
        // Sign-up replaces this screen, while forget below leaves it on the back stack.
        finishWithDefaultTransition();
    }

    @OnClick(R.id.id_forget_pwd)
    void forget() {
        Intent intent = new Intent(this, ForgetPwdActivity.class);
        startActivity(intent);
    }
}
