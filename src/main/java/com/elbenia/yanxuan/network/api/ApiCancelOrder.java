/*
 * Builds the cancel-order request. The constructor stores the order id in a Req, and the caller
 * reads the path, that Req and the response class Rsp through ApiInterface.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 * 取消订单
 */
public class ApiCancelOrder implements ApiInterface {


    //请求参数(注意修饰符)
    private final Req mReq = new Req();

    /**
     * The id goes in unchanged under the key orderid. The same Req instance is returned on every
     * getRequestParam call.
     */
    public ApiCancelOrder(
               @NonNull String orderid
                 ) {
        mReq.getValues().put("orderid", orderid);

    }

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/order/cancel_order";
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

    /**
     * Rsp declares no fields, so only what ResponseEntity itself parses is available from the
     * reply.
     */
    public static class Rsp extends ResponseEntity {

    }

    public static class Req extends RequestParam {

        @Override
        protected int sessionUsage() {
            return 1;
        }
    }
}
