/*
 * Sends a request to the cart collect path with no values put into Req, and reads only the base
 * ResponseEntity fields from the reply.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 * 移入收藏
 */
public class ApiCartCollect implements ApiInterface {
    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/cart/collect";
    }

    @Nullable
    @Override
    public RequestParam getRequestParam() {
        // A new Req is made on each call, so nothing is kept between requests.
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
         * Returns 1, as every cart request in this package does.
         */
        @Override
        protected int sessionUsage() {
            return 1;
        }
    }
}
