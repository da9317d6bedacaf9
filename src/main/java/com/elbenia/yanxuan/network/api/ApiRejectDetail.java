/*
 * Fetches one after-sale request with its progress. The constructor writes the numeric id into the
 * Req value map as text. Rsp maps the reply's "data" object to a single RejectBean, where
 * ApiReject maps a list.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.RejectBean;

/**
 * 售后详情和进度
 */
public class ApiRejectDetail implements ApiInterface {
    private final Req mReq;

    public ApiRejectDetail(@NonNull int id) {
        mReq = new Req();
        // The int becomes decimal text, so id 42 is sent as "42".
        mReq.getValues().put("id", ""+id);
    }

    @Override
    @NonNull
    public String getPath() {
        return "/index.php/api/reject/detail";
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
         * The request's detail and progress. Gson leaves this null when the reply has no "data" field.
         */
        @SerializedName("data")
        private RejectBean mData;

        public RejectBean getData() {
            return mData;
        }
    }

    /**
     * Reports session usage 0, while the list in ApiReject uses 1.
     */
    public static class Req extends RequestParam {

        @Override
        protected int sessionUsage() {
            return 0;
        }
    }
}
