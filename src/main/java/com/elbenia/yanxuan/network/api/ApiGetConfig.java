/*
 * Reads one named configuration value from the server: the name is sent as the "name" request
 * value, and the reply's "data" string comes back through Rsp.getData.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

public class ApiGetConfig implements ApiInterface {
    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            return 0;
        }
    }

    public static class Rsp extends ResponseEntity {
        @SerializedName("data")
        private String mData;

        public String getData() {
            return mData;
        }
    }

    private String mName;
    /**
     * Final and built in the constructor, so every getRequestParam call returns this same
     * instance.
     */
    private final Req mReq;

    public ApiGetConfig(@NonNull String name) {
        mReq = new Req();
        mName = name;
        mReq.getValues().put("name", name);
    }

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/app/getConfig";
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
