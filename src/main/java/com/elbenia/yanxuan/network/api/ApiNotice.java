/*
 * Checks notices for a given app version: the constructor sends the version string and a fixed
 * type, and the reply's "data" object is parsed into an ApkInfo returned through Rsp.getData.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.ApkInfo;

public class ApiNotice implements ApiInterface {
    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            return 1;
        }
    }

    public static class Rsp extends ResponseEntity {
        @SerializedName("data")
        private ApkInfo mData;

        public ApkInfo getData() {
            return mData;
        }
    }

    private final Req mReq;

    public ApiNotice(String version) {
        mReq = new Req();
        mReq.getValues().put("version", version);
        // The type value is always the string "1", so only the version changes between instances.
        mReq.getValues().put("type", "1");
    }

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/notice/index";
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
