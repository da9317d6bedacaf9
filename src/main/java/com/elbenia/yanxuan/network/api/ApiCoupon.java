/*
 * Loads coupon data in one of two modes, picked by which constructor is used. The no-argument form
 * sends form_type "2" alone. The three-argument form sends form_type "1" together with productid,
 * warehouse_code and number. The data object of the reply is parsed into one CouponData.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.CouponData;

/**
 * 优惠券
 */
public class ApiCoupon implements ApiInterface {
    /**
     * Filled once by whichever constructor runs, then returned as-is by getRequestParam.
     */
    private final Req mReq = new Req();

    public ApiCoupon() {
        mReq.getValues().put("form_type", "2");
    }

    /**
     * All three strings are stored as given, even null or empty ones, since no check is made here.
     * number stays a string, for example "2".
     */
    public ApiCoupon(String productid, String warehouse_code, String number) {
        mReq.getValues().put("form_type", "1");
        mReq.getValues().put("productid", productid);
        mReq.getValues().put("warehouse_code", warehouse_code);
        mReq.getValues().put("number", number);
    }

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/coupon/couponOrder ";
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

    public static class Rsp extends ResponseEntity {

        @SerializedName("data")
        private CouponData couponData;

        public CouponData getCouponData() {
            return couponData;
        }
    }

    public static class Req extends RequestParam {

        @Override
        protected int sessionUsage() {
            return 1;
        }
    }
}
