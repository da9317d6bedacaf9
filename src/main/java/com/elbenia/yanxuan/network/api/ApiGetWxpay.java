/*
 * Calls the app_new_wxpay endpoint for one order: the order id is sent as "orderid", and the reply
 * is parsed as an Rsp with no fields of its own.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

public class ApiGetWxpay implements ApiInterface {
    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            return 0;
        }
    }

    public static class Rsp extends ResponseEntity {
    }

    private final Req mReq;

    public ApiGetWxpay(String orderid) {
        mReq = new Req();
        // Mirrors ApiGetAlipay, which uses the same "orderid" key on a different path.
        mReq.getValues().put("orderid", orderid);
    }

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/pay/app_new_wxpay";
    }

    @Nullable
    @Override
    public RequestParam getRequestParam() {
        return mReq;
    }

    @NonNull
    @Override
    public Class<? extends ResponseEntity> getResponseType() {
        return Rsp.class;
    }
}
