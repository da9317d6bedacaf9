/*
 * Collects invoice details from six text fields and a consent checkbox and submits them as one
 * ApiAddTicket request. Text changes copy all six fields into the m-fields, submit checks those
 * copies, and a successful reply on the add path shows the server message and closes the screen.
 */
package com.elbenia.yanxuan.ui;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ToastWrapper;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.api.ApiAddTicket;
import com.elbenia.yanxuan.network.core.ResponseEntity;

public class TicketCheckActivity extends BaseActivity {
    @BindView(R.id.et_name) EditText et_name;
    @BindView(R.id.et_number) EditText et_number;
    @BindView(R.id.et_address) EditText et_address;
    @BindView(R.id.et_phone) EditText et_phone;
    @BindView(R.id.et_bank) EditText et_bank;
    @BindView(R.id.et_bankid) EditText et_bankid;
    @BindView(R.id.cb_1) CheckBox cb_1;
    /**
     * These copies are set only by onTextChanged, so each one is null until some field changes;
     * TextUtils.isEmpty treats null as empty, so submit rejects it.
     */
    private String mName;
    private String mNumber;
    private String mAddress;
    private String mPhone;
    private String mBank;
    private String mBankId;

    @Override protected int getContentViewLayout() {
        return R.layout.activity_ticketcheck;
    }

    @Override protected void initView() {
        new ToolbarWrapper(this).setCustomTitle(R.string.fpzz);
    }

    /**
     * A failed add, or a reply on any other path, gets no message and does not finish the screen.
     */
    @Override protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        switch (apiPath) {
            case "/index.php/api/member_ticket/add.html":
                if (success) {
                    ToastWrapper.show(rsp.getMsg());
                    finish();
                }
                break;
        }
    }

    /**
     * A change in any one of the six fields re-reads all six, so the copies match the screen after
     * the latest edit.
     */
    @OnTextChanged({R.id.et_name, R.id.et_number, R.id.et_address, R.id.et_phone, R.id.et_bank, R.id.et_bankid })
    void onTextChanged() {
       mName= et_name.getText().toString();
        mNumber= et_number.getText().toString();
       mAddress= et_address.getText().toString();
        mPhone= et_phone.getText().toString();
       mBank= et_bank.getText().toString();
       mBankId= et_bankid.getText().toString();
    }
    /**
     * The checks run in field order and stop at the first empty value with that field's toast. The
     * request is enqueued only when all six are filled and cb_1 is checked: for example, name and
     * number filled but address empty shows the address message and sends nothing.
     */
    @OnClick(R.id.button_create) void submit() {

        if (TextUtils.isEmpty(mName)) {
            ToastWrapper.show("单位名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(mNumber)) {
            ToastWrapper.show("纳税人识别号不能为空");
            return;
        }
        if (TextUtils.isEmpty(mAddress)) {
            ToastWrapper.show("注册地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(mPhone)) {
            ToastWrapper.show("注册电话不能为空");
            return;
        }
        if (TextUtils.isEmpty(mBank)) {
            ToastWrapper.show("开户银行不能为空");
            return;
        }
        if (TextUtils.isEmpty(mBankId)) {
            ToastWrapper.show("银行账户不能为空");
            return;
        }

        if (!cb_1.isChecked()){
            ToastWrapper.show("请阅读并同意条款");
            return;
        }
        ApiAddTicket api=new ApiAddTicket(mName,mNumber,mAddress,mPhone,mBank,mBankId);
        enqueue(api);


    }

}
