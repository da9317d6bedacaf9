/*
 * Takes one order through payment: the order id, price and origin come in from the launching
 * Intent, the user ticks one of three radio buttons, and the pay button sends the matching request
 * through enqueue. The reply comes back in onBusinessResponse, keyed by API path. An Alipay reply
 * goes to payV2, which runs the SDK on a worker thread and posts the result to mHandler. A WeChat
 * reply is turned into a PayReq and sent to the WeChat app, and an ApiRechargePay reply ends the
 * screen here. mFrom decides whether leaving also opens the order list and sets result 200.
 */
package com.elbenia.yanxuan.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.Route;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ToastWrapper;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.entity.PayResult;
import com.elbenia.yanxuan.network.api.ApiGetAlipay;
import com.elbenia.yanxuan.network.api.ApiGetWxpay;
import com.elbenia.yanxuan.network.api.ApiRechargePay;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.event.PayEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PayActivity extends BaseActivity {

    /**
     * Message what value that tags Alipay results posted to mHandler; handleMessage acts only on
     * this value.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.rb_1)
    RadioButton rb_1;
    @BindView(R.id.rb_2)
    RadioButton rb_2;
    @BindView(R.id.rb_3)
    RadioButton rb_3;

    /**
     * Chosen method: 0 until a button is checked, 1 for rb_1 (ApiRechargePay), 2 for rb_2
     * (ApiGetWxpay), 3 for rb_3 (ApiGetAlipay); topay reads it.
     */
    private int mType=0;
    private String orderid;
    /**
     * Comes from the "from" extra and is 0 when that extra is missing; only 0 adds the
     * order-centre toolbar button and routes to the order list on leaving.
     */
    private int  mFrom;


    private IWXAPI api;// IWXAPI 是第三方app和微信通信的openapi接口
    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        orderid=getIntent().getStringExtra("orderid");
        mPrice.setText(getIntent().getStringExtra("price")+"元");
        mFrom=getIntent().getIntExtra("from",0);
        if(mFrom==0) {
            new ToolbarWrapper(this).setCustomTitle(R.string.pay).setCustomRight("订单中心");
        }else {
            new ToolbarWrapper(this).setCustomTitle(R.string.pay);
        }

         // Kept in api so the WeChat branch of onBusinessResponse can send its PayReq.
         api= WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID");// 通过WXAPIFactory工厂，获取IWXAPI的实例
    }
    @Override
    public void onBackPressed() {
        // Only when opened with from 0 does Back also open the order list (passing 1) and set
        // result 200 before finishing.
        if(mFrom==0){
            Route.toOrderList(this,1);
            setResult(200);
        }
        super.onBackPressed();
        finish();
    }
    @OnCheckedChanged(R.id.rb_1)
    void payChange1(boolean b){
        // Each handler clears the other two buttons itself, so the three act as one group; those
        // setChecked(false) calls re-enter the other handlers with false, which changes nothing.
        if(b){
            mType=1;
            rb_2.setChecked(false);
            rb_3.setChecked(false);
        }
    }
    @OnCheckedChanged(R.id.rb_2)
    void payChange2(boolean b){
        if(b){
            mType=2;
            rb_1.setChecked(false);
            rb_3.setChecked(false);
        }
    }
    @OnCheckedChanged(R.id.rb_3)
    void payChange3(boolean b){
        if(b){
            mType=3;
            rb_2.setChecked(false);
            rb_1.setChecked(false);
        }
    }
    @OnClick(R.id.standard_toolbar_right)
    void toOrder(){
        Route.toOrderList(this,0);

    }
    @OnClick(R.id.button_create)
    void topay(){
        // While mType is still 0, a click sends nothing; each branch sends only the order id and
        // lets the reply decide how payment goes on.
        if(mType==3){
            enqueue(new ApiGetAlipay(orderid));
        }else if(mType==1){
            enqueue(new ApiRechargePay(orderid));
        }else if(mType==2){
            enqueue(new ApiGetWxpay(orderid));
        }

    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        // Dispatch is by exact path string, so each case must match the path its request class
        // uses.
        switch (apiPath) {
            case "/index.php/api/pay/get_alipay_result":

                if (success) {
                    ApiGetAlipay.Rsp temp = (ApiGetAlipay.Rsp) rsp;
                    // The reply's msg text goes unchanged to payV2 as the Alipay order info.
                    payV2(rsp.getMsg());
                }
                break;
            case "/index.php/api/pay/app_new_wxpay":
                if (success) {
                    try {
                        ApiGetWxpay.Rsp temp = (ApiGetWxpay.Rsp) rsp;
                        String msg = temp.getMsg();
                        // msg must be JSON holding appid, mch_id, prepay_id, nonce_str, timestamp,
                        // package and sign; getString throws on any missing key, which lands in
                        // the catch and shows the error in a toast instead of opening WeChat.
                        JSONObject json = new JSONObject(msg);
                        PayReq request = new PayReq();
                        request.appId = json.getString("appid");
                        request.partnerId = json.getString("mch_id");
                        request.prepayId = json.getString("prepay_id");
                        request.nonceStr = json.getString("nonce_str");
                        request.timeStamp = json.getString("timestamp");
                        request.packageValue = json.getString("package");
                        request.sign = json.getString("sign");
                        request.extData = "app data";
                        Log.i("wxpay", request.appId + ";" + request.partnerId +
                                ";" + request.timeStamp + ";" + request.nonceStr + ";" + request.packageValue +
                                ";" + request.prepayId + ";" + request.sign);
                        Toast.makeText(PayActivity.this, "正常调起支付", Toast.LENGTH_SHORT).show();
                        // Nothing more happens here after sending; this screen closes only when
                        // onEvent receives a PayEvent.
                        api.sendReq(request);
                    } catch (Exception e) {
                        Log.d("qiufeng", "onBusinessResponse() called with:  = [" + e + "]");
                        Toast.makeText(PayActivity.this, "支付处理异常:" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case "/index.php/api/order/rechargePay":
                // Success and failure differ only in the toast: both close the screen, and with
                // mFrom 0 both open the order list (passing 2) and set result 200.
                if(success){
                    ApiRechargePay.Rsp temp = (ApiRechargePay.Rsp) rsp;
                    ToastWrapper.show("支付成功");
                    if(mFrom==0) {
                        Route.toOrderList(this, 2);
                        setResult(200);
                    }

                    finish();

                }else{
                    ToastWrapper.show("支付失败");
                    if(mFrom==0) {
                        Route.toOrderList(this, 2);
                        setResult(200);
                    }
                    finish();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Sticky delivery means a PayEvent posted before this subscriber registers still reaches it
     * once registered; any PayEvent closes the screen, whatever it carries.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {

        finish();
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Log.d("qiufeng",payResult.toString());
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastWrapper.show("支付成功");
                    } else {
                        ToastWrapper.show("支付失败");
                    }
                    // Whatever the status, the order list opens (passing 2) and result 200 is set,
                    // regardless of mFrom.
                    Route.toOrderList(PayActivity.this,2);
                    setResult(200);
                    finish();
                    break;

                }

                default:
                    break;
            }
        }
    };
    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread; the true
     * argument asks the SDK to show its loading indicator.
     */
    public void payV2(String order) {
        Log.d("qiufeng",order);
        final String orderInfo = order;   // 订单信息
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                // Setting what to SDK_PAY_FLAG routes the message to the payment case of mHandler.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付，结果交给 mHandler 处理
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
