/*
 * Collects the data for adding a bank card. A single text-change handler copies the four inputs
 * into fields and, whenever the card number has 16 to 19 characters, asks the server to look it
 * up. A successful lookup stores mCard, shows the bank and card type, and reveals bottomLayout.
 * The submit button is enabled only while the agreement box is checked. Its click checks the name,
 * the phone and the looked-up card in that order before sending ApiAddCard. The get-code button
 * sends an SMS request for the phone number.
 */
package com.elbenia.yanxuan.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ToastWrapper;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.api.ApiAddCard;
import com.elbenia.yanxuan.network.api.ApiGetCardMsg;
import com.elbenia.yanxuan.network.api.ApiSendMessage;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.Card;

public class AddCardActivity extends BaseActivity {

    @BindView(R.id.button_create)
    Button btnCreate;
    @BindView(R.id.et_number)
    EditText etCardNum;
    @BindView(R.id.edit_code)
    EditText etCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.label_3)
    TextView tvCardType;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    /**
     * These fields mirror the edit texts and are refreshed on every text change, so the click
     * handler reads them rather than the views.
     */
    private String mCode;
    private String mCardNum;
    /**
     * Result of the last card lookup; it is null until a lookup succeeds and is reset whenever the
     * card number text changes.
     */
    private Card mCard;
    private String mName;
    private String mPhone;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_addcard;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this).setCustomTitle(R.string.tjyhk);
    }

    @OnClick({R.id.button_create, R.id.get_code})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.button_create:
                // The checks stop at the first missing value, showing its toast and sending
                // nothing.
                if(TextUtils.isEmpty(mName)){
                    ToastWrapper.show("请填写持卡人姓名");
                    break;
                }

                if(TextUtils.isEmpty(mPhone)){
                    ToastWrapper.show("请输入银行卡预留手机号");
                    break;
                }

                // card info is only known after a valid card number has been looked up
                if (mCard == null) {
                    ToastWrapper.show("请输入正确的银行卡号");
                    break;
                }

                // Bank name, card type and card name come from the lookup response, not from user
                // input.
                enqueue(new ApiAddCard(mName, mPhone, mCardNum,
                        mCard.getBankname(),
                        mCard.getCardtype(),
                        mCard.getCardname(),
                        mCode));
                break;
            case R.id.get_code:
                if(TextUtils.isEmpty(mPhone)){
                    ToastWrapper.show("请填写手机号");
                    break;
                }

                enqueue(new ApiSendMessage(mPhone));
                break;
        }
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        // Failed responses are ignored; an edited card number has already cleared mCard.
        if (success) {
            switch (apiPath) {
                case "/index.php/api/member_card/add.html":
                    ToastWrapper.show("添加成功");
                    finish();
                    break;
                case "/index.php/api/Member/getCardMsg":
                    ApiGetCardMsg.Rsp temp = (ApiGetCardMsg.Rsp) rsp;
                    mCard = temp.getData();
                    // Shows the bank and the type joined by a dash, e.g. bank name "A" and type
                    // "B" give "A-B".
                    tvCardType.setText(mCard.getBankname() + "-" + mCard.getCardtype());

                    bottomLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    @OnCheckedChanged(R.id.login_agreement_checkbox)
    void agreementChange(boolean isChecked) {
        // Submitting is possible only while the agreement is checked.
        btnCreate.setEnabled(isChecked);
    }

    @OnTextChanged({R.id.et_name, R.id.et_phone, R.id.edit_code, R.id.et_number})
    void onTextChanged() {
        // The comparison runs before mCardNum is overwritten, so any change to the number drops
        // the card from the previous lookup. On the first call mCardNum is null, the comparison is
        // false, and mCard, already null, is cleared again.
        if (!etCardNum.getText().toString().equals(mCardNum)) {
            mCard = null;
        }
        mCardNum = etCardNum.getText().toString();
        // A lookup is sent only for 16 to 19 characters: 16 and 19 qualify, 15 and 20 do not.
        // Because this handler runs for all four fields, an edit to any field while the number is
        // in range sends another lookup.
        if (!TextUtils.isEmpty(mCardNum) && mCardNum.length() < 20 && mCardNum.length() > 15) {
            enqueue(new ApiGetCardMsg(mCardNum));
        }

        mCode = etCode.getText().toString();
        mName = etName.getText().toString();
        mPhone = etPhone.getText().toString();
    }
}
