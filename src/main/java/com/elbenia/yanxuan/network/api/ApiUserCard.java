/*
 * Fetches the user's card list from USER_CARD with no request values set here; Gson maps the
 * reply's "data" array into a list of CardInfo.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.ApiPath;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.CardInfo;

import java.util.List;

public class ApiUserCard implements ApiInterface {

    @NonNull
    @Override
    public String getPath() {
        return ApiPath.USER_CARD;
    }

    @Nullable
    @Override
    public RequestParam getRequestParam() {
        // Fresh Req per call; its sessionUsage returns 1, where ApiUpload.Req returns 0.
        return new Req();
    }

    @NonNull
    @Override
    public Class<? extends ResponseEntity> getResponseType() {
        return Rsp.class;
    }

    public static class Rsp extends ResponseEntity {

        @SerializedName("data")
        private List<CardInfo> mData;

        /**
         * Holds whatever Gson read from data; nothing here checks for an absent key.
         */
        public List<CardInfo> getData() {
            return mData;
        }
    }

    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            return 1;
        }
    }
}
