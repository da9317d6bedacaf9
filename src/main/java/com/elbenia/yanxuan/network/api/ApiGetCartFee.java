/*
 * Fetches the cart's postage fee for a province: the province id is sent as text, and the reply's
 * numeric "cost" field is read through Rsp.getCost.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

public class ApiGetCartFee implements ApiInterface {
    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            return 1;
        }
    }

    public static class Rsp extends ResponseEntity {
        /**
         * A primitive double, so when "cost" is missing from the reply it stays at 0.0 rather than
         * null, and a missing fee reads the same as a zero fee.
         */
        @SerializedName("cost")
        private double cost;

        public double getCost() {
            return cost;
        }
    }

    private final Req mReq;

    public ApiGetCartFee(int provinceid) {
        mReq = new Req();
        // Concatenation turns the int into decimal text, so 11 is sent as "11".
        mReq.getValues().put("provinceid", provinceid + "");
    }

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/cart/get_cart_post_fee";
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
