/*
 * Runs the sign-up form, where a name, phone and code are entered and an image check must be
 * passed before the registration request is sent. Text changes cache the three inputs and switch
 * the sign-up button on or off. Clicking the button creates a new value in mVerify and opens a
 * dialog that loads an image from a URL that embeds that value. The typed answer must equal
 * mVerify before ApiSendRegMsg is queued. onBusinessResponse then either moves to the password
 * step with the phone number or shows the server message.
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
import com.elbenia.yanxuan.Route;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ProgressWrapper;
import com.elbenia.yanxuan.base.wrapper.ToastWrapper;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.api.ApiSendRegMsg;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.utils.MathUtils;

public class SignUpActivity extends BaseActivity {
    @BindView(R.id.edit_name)
    EditText etName;
    @BindView(R.id.edit_phone)
    EditText etPhone;
    @BindView(R.id.edit_code)
    EditText etCode;
    @BindView(R.id.button_signup)
    Button btnSignUp;

    private ProgressWrapper mProgressWrapper;

    /**
     * These cached inputs are refreshed on every keystroke by onTextChanged, and the dialog's go
     * handler reads them when it builds the request.
     */
    private String mUsername;
    private String mPhone;
    private String mCode;
    /**
     * Holds the value of the image currently shown, because each image load regenerates it and the
     * typed answer is compared against it.
     */
    private String mVerify;


    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this).setCustomTitle(R.string.mine_title_sign_up);
        mProgressWrapper = new ProgressWrapper();
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        switch (apiPath) {
            case "/index.php/api/Member/sendRegMessage":
                // Dismisses the progress whether the request succeeded or failed.
                mProgressWrapper.dismissProgress();
                if (success) {
                    // On success the flow goes to the password step with the cached phone, and
                    // finish removes this screen from the back stack.
                    Route.toSetPwd(this, mPhone);
                    finish();
                } else {
                    ToastWrapper.show(rsp.getMsg());
                }
                break;
            case "/index.php/api/Member/getCaptcha":
                // A response on the captcha path opens a fresh dialog without regenerating
                // mVerify.
                showCodeDialog();
                break;
        }
    }

    @OnTextChanged(value = {R.id.edit_name, R.id.edit_phone, R.id.edit_code},
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged() {
        mUsername = etName.getText().toString();
        mPhone = etPhone.getText().toString();
        mCode = etCode.getText().toString();
        // Only name and phone decide the button state, and the code box is ignored, so name "a"
        // with an empty phone disables it while name "a" with phone "1" enables it.
        if (TextUtils.isEmpty(mUsername) || TextUtils.isEmpty(mPhone)) {
            btnSignUp.setEnabled(false);
        } else {
            btnSignUp.setEnabled(true);
        }
    }

    @OnClick(R.id.button_signup)
    void signUp() {
        // A new value is made before the dialog opens, so the first image and the expected answer
        // match.
        mVerify = MathUtils.getFourRandom();
        showCodeDialog();
    }

    private void showCodeDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // Touches outside the dialog cannot close it, which leaves only cancel or a correct answer
        // to close it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // The content is set on the window after show(), so every later view lookup goes through
        // window rather than the dialog builder.
        window.setContentView(R.layout.dialog_code);
        ImageView iv_code = window.findViewById(R.id.code_image);
        ImageView refresh = window.findViewById(R.id.refresh);
        Glide.with(this).load("http://shop.example/index.php/api/Member/getCaptcha?verify=" + mVerify).into(iv_code);


        // Tapping the image or the refresh icon both regenerate mVerify and reload the image,
        // keeping the picture and the expected answer in step.
        iv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mVerify = MathUtils.getFourRandom();
                Glide.with(SignUpActivity.this).load("http://shop.example/index.php/api/Member/getCaptcha?verify=" + mVerify).into((ImageView) view);
            }
        });
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mVerify = MathUtils.getFourRandom();
                Glide.with(SignUpActivity.this).load("http://shop.example/index.php/api/Member/getCaptcha?verify=" + mVerify).into(iv_code);
            }
        });

        final EditText tv_code = window.findViewById(R.id.et_code);
        showSoftInputFromWindow(SignUpActivity.this, tv_code);
        TextView cancel = window.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        TextView go = window.findViewById(R.id.go);
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is an exact string comparison with TextUtils.equals, so case and extra
                // spaces matter.
                if (TextUtils.equals(mVerify, tv_code.getText().toString())) {

                    // Sends the phone, name and code, and the reply comes back through
                    // onBusinessResponse under the registration path.
                    ApiSendRegMsg apiSignUp = new ApiSendRegMsg(mPhone, mUsername, mCode);
                    enqueue(apiSignUp);
                    alertDialog.dismiss();
                } else {
                    ToastWrapper.show("图片验证码输入错误");
                }
            }
        });
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard serve the EditText inside this
        // AlertDialog.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * Focuses the given EditText and sets the activity's window, not the dialog's, to keep the
     * soft keyboard visible.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
