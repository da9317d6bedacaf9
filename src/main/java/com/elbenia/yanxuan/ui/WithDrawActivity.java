/*
 * Sends a withdrawal of the typed amount to the typed account. An edit in either field re-reads
 * both into money and account, the button enqueues an ApiWithdraw with those values, and each
 * reply's message is shown as a toast.
 */
package com.elbenia.yanxuan.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ToastWrapper;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.api.ApiWithdraw;
import com.elbenia.yanxuan.network.core.ResponseEntity;

public class WithDrawActivity extends BaseActivity {
    @BindView(R.id.et_money) EditText et_money;
    @BindView(R.id.et_alipay) EditText et_alipay;
    /**
     * money is the parsed amount field, 0.0 while it is empty or not a number.
     */
    private double money;
    /**
     * Null until either field changes, so a tap before any typing sends a null account with money
     * 0.0.
     */
    private String account;

    @Override protected int getContentViewLayout() {
        return R.layout.activity_withdraw;
    }

    @Override protected void initView() {
       new ToolbarWrapper(this).setCustomTitle(R.string.zhtx);
    }

    @OnTextChanged({R.id.et_money, R.id.et_alipay }) void onTextChanged() {
        // An empty field, or text that is not a number such as a lone ".", counts as 0.
        try {
            // For example, "12.5" gives 12.5, and Double.valueOf also accepts "1e2", read as
            // 100.0.
            money = Double.valueOf(et_money.getText().toString());
        } catch (NumberFormatException e) {
            money = 0;
        }

        account = et_alipay.getText().toString();


    }

    /**
     * Sends whatever the last text change stored, with no further checks in this method.
     */
    @OnClick(R.id.button_create) void onclick(View view) {
        switch (view.getId()) {
            case R.id.button_create:
               ApiWithdraw api= new ApiWithdraw(money,account);
                enqueue(api);
                break;
        }
    }

    /**
     * The message is shown for success and failure alike, and the screen stays open either way.
     */
    @Override protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        ToastWrapper.show(rsp.getMsg());
    }


}
