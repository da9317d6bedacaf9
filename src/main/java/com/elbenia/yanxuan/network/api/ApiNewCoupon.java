/*
 * Fetches a new coupon with no request values: getRequestParam builds a fresh Req each time, and
 * the reply's "data" object is parsed into a NewCoupon reachable through Rsp.getData.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.NewCoupon;

public class ApiNewCoupon implements ApiInterface {
    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            return 1;
        }
    }

    public static class Rsp extends ResponseEntity {
        @SerializedName("data")
        private NewCoupon mData;

        public NewCoupon getData() {
            return mData;
        }
    }

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/coupon/newCoupon ";
    }

    @Nullable
    @Override
    public RequestParam getRequestParam() {
        // Building the request here rather than in a constructor means the class keeps no fields
        // at all.
        return new Req();
    }

    @NonNull
    @Override
    public Class<? extends ResponseEntity> getResponseType() {
        return Rsp.class;
    }
}
