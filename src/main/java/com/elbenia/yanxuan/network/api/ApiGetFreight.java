/*
 * Gets the freight fee for an order: the constructor sends the province, warehouse code, an
 * optional freight value and the order total, and the reply's numeric "cost" is read through
 * Rsp.getCost.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

public class ApiGetFreight implements ApiInterface {
    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            return 0;
        }
    }

    public static class Rsp extends ResponseEntity {
        @SerializedName("cost")
        private double cost;

        public double getCost() {
            return cost;
        }
    }

    private final Req mReq;

    public ApiGetFreight(int provinceid, String warehouse_code, String freight, double total) {
        mReq = new Req();
        mReq.getValues().put("provinceid", provinceid + "");
        mReq.getValues().put("warehouse_code", warehouse_code);
        // TextUtils.isEmpty is true for both null and "", so a null freight is sent as an empty
        // string and the "freight" key is always present.
        if (!TextUtils.isEmpty(freight)){
            mReq.getValues().put("freight", freight);
        }else {
            mReq.getValues().put("freight", "");
        }
        // Concatenation turns the double into text, so a total of 100 is sent as "100.0" and 12.5
        // as "12.5".
        mReq.getValues().put("total", total+"");
    }

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/order/get_freight_fee";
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
