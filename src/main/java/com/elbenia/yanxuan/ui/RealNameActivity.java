/*
 * Real-name verification screen. It prefills name and ID number from the cached user, asks the
 * server for the list of card types, lets the user pick a type from a popup, and submits name,
 * type index and number. Text changes copy the two fields into mName and mCardNum. The popup or
 * the stored user type sets mType. submit requires all three values and a checked agreement box.
 * Server replies come back through onBusinessResponse, keyed by API path. mTypeList is filled only
 * by the card-type reply, so both picking a type and submitting depend on that reply having
 * arrived.
 */
package com.elbenia.yanxuan.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.widgets.MultiSelectPopWindow;
import com.elbenia.yanxuan.base.wrapper.ToastWrapper;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.api.ApiCardType;
import com.elbenia.yanxuan.network.api.ApiRealName;
import com.elbenia.yanxuan.network.core.ResponseEntity;

import java.util.List;

public class RealNameActivity extends BaseActivity {
    /**
     * Values of the "from" extra. FROM_MONEY makes a successful submission open the withdrawal
     * screen before closing.
     */
    public static final int FROM_SETTING = 0;
    public static final int FROM_MONEY = 1;

    @BindView(R.id.cb_1)
    CheckBox cb_1;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_number)
    EditText etCardNum;
    @BindView(R.id.tv_type)
    TextView tv_type;
    private String mName;
    private String mCardNum;
    private String mType;

    /**
     * Null until the card-type reply arrives. A type's position in this list is the value the
     * server stores and receives.
     */
    private List<String> mTypeList;
    private int from;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_realname;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this).setCustomTitle(R.string.smrz).setCustomRight("提交");
        // A missing extra is treated as FROM_SETTING, which only closes the screen on success.
        from = getIntent().getIntExtra("from", FROM_SETTING);
        if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getRealname())) {
            etName.setText(UserManager.getInstance().getUser().getRealname());
        }
        if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getIdcard())) {
            etCardNum.setText(UserManager.getInstance().getUser().getIdcard());
        }
        // The reply fills mTypeList and may preselect a type in the card-type case below.
        enqueue(new ApiCardType());
    }


    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        // Failed replies are not handled here, so the screen stays open.
        if (success) {
            switch (apiPath) {
                // Both branches close the screen. Coming from FROM_MONEY also opens withdrawal
                // first (directly: the cached member has no real name until it is re-read).
                case "/index.php/api/member/realname.html":
                    ToastWrapper.show(rsp.getMsg());
                    if (from == FROM_MONEY) {
                        UserManager.getInstance().retrieveUserInfo();
                        startActivity(new Intent(this, WithDrawActivity.class));
                        finish();
                    } else {
                        finish();
                    }
                    break;
                case "/index.php/api/Member/cardType":
                    // The cast depends on this path always producing an ApiCardType.Rsp.
                    ApiCardType.Rsp temp = (ApiCardType.Rsp) rsp;
                    mTypeList = temp.getData();
                    try {
                        // The stored type is its index in mTypeList; without one (or with an unknown
                        // index) tv_type keeps its layout text.
                        int index = Integer.valueOf(UserManager.getInstance().getUser().getAuthenticationtype());
                        mType = mTypeList.get(index);
                        tv_type.setText(mType);
                    } catch (Exception e) {

                    }
                    break;
                case "/index.php/api/member/isLeader.html":
                    if (success) {
                        ToastWrapper.show("升级成功");
                        UserManager.getInstance().retrieveUserInfo();
                        finish();
                    } else {
                        ToastWrapper.show(rsp.getMsg());
                    }
                    break;
            }
        }
    }

    @OnTextChanged(value = {R.id.et_name, R.id.et_number}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged() {
        // Both fields are re-read whenever either one changes, so each value always matches its
        // field's current text.
        mCardNum = etCardNum.getText().toString();
        mName = etName.getText().toString();
    }

    @OnClick(R.id.standard_toolbar_right)
    void submit() {
        // mType stays empty until the user picks a type or the stored type resolves in the
        // card-type reply.
        if (TextUtils.isEmpty(mName) || TextUtils.isEmpty(mCardNum) || TextUtils.isEmpty(mType)) {
            ToastWrapper.show("信息未填写完整");
        } else if (!cb_1.isChecked()) {
            ToastWrapper.show("请同意平台协议");
        } else {
            // The type is sent as its decimal position in mTypeList, for example "2" for the third
            // entry. This is the same index the card-type case reads back from the user.
            String index = "" + mTypeList.indexOf(mType);
            ApiRealName apiRealName = new ApiRealName(mName, index, mCardNum);
            enqueue(apiRealName);
        }
    }

    @OnClick({R.id.type_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.type_layout:
                // Offers the types from the card-type reply. Confirming stores the chosen string
                // as mType and shows it.
                new MultiSelectPopWindow.Builder<String>(this)
                        .setNameArray(mTypeList)
                        .setConfirmListener(new MultiSelectPopWindow.OnConfirmClickListener<String>() {
                            @Override
                            public void onClick(String selectedList) {
                                mType = selectedList;
                                tv_type.setText(selectedList);
                            }
                        })
                        .setTitle("选择验证类型")
                        .build()
                        .show(etName);
                break;
            default:
                // Only type_layout is bound to this handler, so this branch is reached only if
                // more ids are added to the annotation.
                throw new UnsupportedOperationException();
        }
    }
}
