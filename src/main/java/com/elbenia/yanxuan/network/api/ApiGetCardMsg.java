/*
 * Looks up card details by card number: the constructor stores the number as the "cardnum" request
 * value, and Gson parses the reply's "data" object into a Card exposed through Rsp.getData.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.Card;

public class ApiGetCardMsg implements ApiInterface {
    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            return 0;
        }
    }

    public static class Rsp extends ResponseEntity {
        /**
         * Stays null when the reply has no "data" key, so getData can return null even when the
         * call itself completes.
         */
        @SerializedName("data")
        private Card mData;

        public Card getData() {
            return mData;
        }
    }

    private Req mReq;

    public ApiGetCardMsg(@NonNull String cardnum) {
        mReq = new Req();
        mReq.getValues().put("cardnum", cardnum);
    }

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/Member/getCardMsg";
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
