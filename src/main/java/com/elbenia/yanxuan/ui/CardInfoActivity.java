/*
 * Displays one bank card's details, taken from the CardInfo parcelable passed as "cardinfo"; the
 * class sends no requests of its own.
 */
package com.elbenia.yanxuan.ui;

import android.widget.TextView;

import butterknife.BindView;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.CardInfo;

public class CardInfoActivity extends BaseActivity {

    @BindView(R.id.card_bank)
    TextView card_bank;

    @BindView(R.id.card_type)
    TextView card_type;

    @BindView(R.id.card_name)
    TextView card_name;

    @BindView(R.id.card_phone)
    TextView card_phone;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_cardinfo;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this).setCustomTitle(R.string.yhkxq);
        CardInfo cardInfo = getIntent().getParcelableExtra("cardinfo");
        card_bank.setText(cardInfo.getBank());
        // Shows the last four characters of the card number before the type, so the number must be
        // at least four long; for example, cardnum "0000111122223333" with type "Debit" gives
        // "尾号3333 Debit".
        card_type.setText("尾号" + cardInfo.getCardnum().substring(cardInfo.getCardnum().length() - 4) + " " + cardInfo.getType());
        card_name.setText(cardInfo.getRealname());
        card_phone.setText(cardInfo.getPhone());
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        // The only case has an empty body, so no response changes anything on this screen.
        if (success) {
            switch (apiPath) {
                case "/index.php/api/member_wallet/get_list":
                    break;
            }
        }
    }
}
