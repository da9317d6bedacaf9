/*
 * Describes the upload call to UPLOAD; no request values are set here, and the reply's "path" key
 * is read into Rsp.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.ApiPath;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

public class ApiUpload implements ApiInterface {

    @NonNull
    @Override
    public String getPath() {
        return ApiPath.UPLOAD;
    }

    @Nullable
    @Override
    public RequestParam getRequestParam() {
        // A new Req is made on each call, so no state is kept between requests.
        return new Req();
    }

    @NonNull
    @Override
    public Class<? extends ResponseEntity> getResponseType() {
        return Rsp.class;
    }

    public static class Rsp extends ResponseEntity {

        @SerializedName("path")
        String path;

        /**
         * Returns the path string the server sent back, unrelated to the request path that getPath
         * above gives.
         */
        public String getPath() {
            return path;
        }
    }

    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            return 0;
        }
    }
}
