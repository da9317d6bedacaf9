/*
 * Describes the add-to-cart request. The product id, warehouse code and quantity go into one Req
 * at construction. The reply's "num" field is parsed into Rsp and read through getNum.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 * <br>
 * 描述 : 加入购物车
 */
public class ApiAddCart implements ApiInterface {
    private final Req mReq = new Req();

    /**
     * Both ints are turned into decimal strings, so productid 42 and number 3 are sent as "42" and
     * "3". The warehouse code is put as given.
     */
    public ApiAddCart(@NonNull int productid, @NonNull String warehouse_code, @NonNull int number) {
        mReq.getValues().put("productid", productid + "");
        mReq.getValues().put("warehouse_code", warehouse_code);
        mReq.getValues().put("number", number + "");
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

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/cart/addcart";

    }

    public static class Rsp extends ResponseEntity {
        /**
         * Returns the "num" value from the reply.
         */
        public int getNum() {
            return num;
        }

        /**
         * Stays 0 when the reply has no "num" field, since the int is never assigned otherwise.
         */
        @SerializedName("num")
        int num;

    }

    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            return 1;
        }
    }
}
