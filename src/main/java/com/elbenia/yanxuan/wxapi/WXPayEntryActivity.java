/*
 * Receives WeChat SDK callbacks. Each intent goes to IWXAPI.handleIntent, which calls onReq or
 * onResp here. A pay response shows a toast for its errCode and posts a PayEvent on the default
 * EventBus. Every path finishes the activity, so it never stays on screen.
 */
package com.elbenia.yanxuan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elbenia.yanxuan.base.wrapper.ToastWrapper;
import com.elbenia.yanxuan.network.event.PayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调: WeChat opens this after a payment. The result is told to PayActivity with a PayEvent,
 * which closes it, and this screen closes too.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // handleIntent returns false for an intent with no SDK callback, and nothing else would
        // finish the activity then.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent just handled when this activity is reused.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode 0 成功, -2 用户取消, 其它 失败
            if (resp.errCode == 0) {
                ToastWrapper.show("支付成功");
            } else if (resp.errCode == -2) {
                ToastWrapper.show("支付已取消");
            } else {
                ToastWrapper.show("支付失败");
            }
            // Posted for success, cancel and failure alike, so a subscriber cannot tell the
            // outcome from the event.
            EventBus.getDefault().post(new PayEvent());
        }
        finish();
    }
}
