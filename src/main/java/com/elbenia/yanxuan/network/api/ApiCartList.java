/*
 * Requests the cart contents for a given role. The constructor writes role into the Req that
 * getRequestParam returns, and the data array of the reply is parsed into a list of CartGoods.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.CartGoods;

import java.util.List;

/**
 * 购物车列表
 */
public class ApiCartList implements ApiInterface {

    /**
     * Package-private and not final, so other code in this package can read or replace it before
     * getRequestParam returns it.
     */
    Req mReq = new Req();

    /**
     * The int is turned into a string by concatenation, so a role of 2 is sent as "2".
     */
    public ApiCartList(@NonNull int role) {
        mReq.getValues().put("role", role + "");
    }

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/cart/index";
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

        /**
         * Left null by Gson when the reply has no data key.
         */
        @SerializedName("data")
        private List<CartGoods> mGoodsList;

        public List<CartGoods> getGoodsList() {
            return mGoodsList;
        }
    }

    public static class Req extends RequestParam {

        @Override
        protected int sessionUsage() {
            return 1;
        }
    }
}
