/*
 * Password change screen. Each edit copies both fields into mPwd1 and mPwd2. The submit button
 * checks that both are non-empty and sends the cached user's phone together with both passwords. A
 * successful reply shows the server's message and closes the screen.
 */
package com.elbenia.yanxuan.ui;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ToastWrapper;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.api.ApiResetPwd;
import com.elbenia.yanxuan.network.core.ResponseEntity;

public class ResetActivity extends BaseActivity {
    @BindView(R.id.edit_password1)
    EditText edit_password1;
    @BindView(R.id.edit_password2)
    EditText edit_password2;
    private String mPwd1;
    private String mPwd2;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_resetpwd;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this).setCustomTitle(R.string.mmxg);
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        // A failed reply is not handled here, so the screen stays open without a message.
        switch (apiPath) {
            case "/index.php/api/Member/resetPassword.html":
                if (success) {
                    ToastWrapper.show(rsp.getMsg());
                    finish();
                }
                break;

        }
    }

    @OnTextChanged(value = {R.id.edit_password1, R.id.edit_password2}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged() {
        mPwd1 = edit_password1.getText().toString();
        mPwd2 = edit_password2.getText().toString();
    }

    /**
     * The handler is bound to this literal view id, so it fires only for the view whose id equals
     * it.
     */
    @OnClick(2131296364)
    void resetPassword() {
        // mPwd1 is checked first, and its toast names the original password. mPwd2 is the new
        // password.
        if (TextUtils.isEmpty(mPwd1)) {
            ToastWrapper.show("原密码不能为空");
        } else if (TextUtils.isEmpty(mPwd2)) {
            ToastWrapper.show("新密码不能为空");
        } else {
            // Both values go to the server as typed. The two passwords are not compared here.
            enqueue(new ApiResetPwd(UserManager.getInstance().getUser().getPhone(), mPwd1, mPwd2));
        }


    }

}
