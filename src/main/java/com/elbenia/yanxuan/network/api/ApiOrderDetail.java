/*
 * Loads one order's details: the order id is stored as the "orderid" request value, and Gson
 * parses the reply's "data" object into an Order returned from Rsp.getData.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.Order;

public class ApiOrderDetail implements ApiInterface {
    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            return 0;
        }
    }

    public static class Rsp extends ResponseEntity {
        @SerializedName("data")
        Order mData;

        public Order getData() {
            return mData;
        }
    }

    private final Req mReq;

    public ApiOrderDetail(@NonNull String orderid) {
        mReq = new Req();
        mReq.getValues().put("orderid", orderid);
    }

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/order/detail";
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
