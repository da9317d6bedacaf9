/*
 * Fetches a list of card type names and sends no values. getRequestParam builds a fresh empty Req
 * on every call, and the data array of the reply is read into Rsp as strings.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

import java.util.List;

/**
 * 获取会员卡类型名称
 */
public class ApiCardType implements ApiInterface {
    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/Member/cardType";
    }

    @Nullable
    @Override
    public RequestParam getRequestParam() {
        return new Req();
    }

    @NonNull
    @Override
    public Class<? extends ResponseEntity> getResponseType() {
        return Rsp.class;
    }

    public static class Rsp extends ResponseEntity {

        /**
         * Gson fills this from the JSON key data. If the key is absent, the list stays null.
         */
        @SerializedName("data")
        private List<String> mData;

        public List<String> getData() {
            return mData;
        }
    }

    public static class Req extends RequestParam {

        /**
         * Returns 0, unlike the 1 used by the cart requests and by ApiCancelOrder.
         */
        @Override
        protected int sessionUsage() {
            return 0;
        }
    }
}
