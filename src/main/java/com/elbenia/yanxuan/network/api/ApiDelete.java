/*
 * Sends a request with no values of its own to the cart delete_check path, and reads only the base
 * ResponseEntity fields.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 * 删除商品
 */
public class ApiDelete implements ApiInterface {
    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/cart/delete_check";
    }

    @Nullable
    @Override
    public RequestParam getRequestParam() {
        // A fresh Req is made on each call. Which entries are affected is not sent from this
        // class.
        return new Req();
    }

    @NonNull
    @Override
    public Class<? extends ResponseEntity> getResponseType() {
        return Rsp.class;
    }

    public static class Rsp extends ResponseEntity {

    }

    public static class Req extends RequestParam {

        /**
         * Returns 1, as the other cart requests do.
         */
        @Override
        protected int sessionUsage() {
            return 1;
        }
    }
}
