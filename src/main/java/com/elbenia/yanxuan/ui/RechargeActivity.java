/*
 * Account recharge through Alipay. The entered amount is kept in money, and the create button
 * sends ApiRecharge. The recharge reply's message is passed to ApiGetAlipay, whose reply message
 * is the order string for payV2. payV2 runs the Alipay PayTask on a new thread and posts the
 * result map back through mHandler. On the main thread a status of "9000" shows success, sets
 * result code 200 and closes the screen. Any other status only shows a failure toast.
 */
package com.elbenia.yanxuan.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alipay.sdk.app.PayTask;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.entity.PayResult;
import com.elbenia.yanxuan.network.api.ApiGetAlipay;
import com.elbenia.yanxuan.network.api.ApiRecharge;
import com.elbenia.yanxuan.network.core.ResponseEntity;

import java.util.Map;

public class RechargeActivity extends BaseActivity {
    @BindView(R.id.et_money)
    EditText et_money;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    double money;
    private String orderid;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Log.d("payDebug", payResult.toString());

                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(RechargeActivity.this,"支付成功",Toast.LENGTH_SHORT).show();
                        // Result code 200 is what a caller started for a result sees when payment
                        // succeeds.
                        setResult(200);
                        finish();
                    } else {
                        Toast.makeText(RechargeActivity.this,"支付失败",Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this).setCustomTitle(R.string.zhcz);
    }

    @OnTextChanged(value = {R.id.et_money}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged() {
        // An empty field, or text that is not a number such as a lone ".", counts as 0.
        try {
            // For example "12.5" gives 12.5. The amount is re-parsed on every edit.
            money = Double.valueOf(et_money.getText().toString());
        } catch (NumberFormatException e) {
            money = 0;
        }

    }

    @OnClick(R.id.button_create)
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.button_create:
                // Sends whatever money currently holds, including 0, with no check here.
                enqueue(new ApiRecharge(money));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {

        if (success) {
            switch (apiPath) {
                case "/index.php/api/member_wallet/recharge":
                    // The recharge reply's message becomes ApiGetAlipay's argument, which chains
                    // the second request.
                    enqueue(new ApiGetAlipay(rsp.getMsg()));
                    break;
                case "/index.php/api/pay/get_alipay_result":
                    // The reply's message is used directly as the order string given to Alipay.
                    payV2(rsp.getMsg());
                    break;
            }
        }
    }


    /**
     * PayTask.payV2 blocks until the payment flow returns, so it runs on its own thread instead of
     * the UI thread.
     */
    public void payV2(final String order) {
        Log.d("payDebug",order);
        final String orderInfo = order;   // 订单信息
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result to mHandler, which handles it on the main thread under
                // SDK_PAY_FLAG.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
