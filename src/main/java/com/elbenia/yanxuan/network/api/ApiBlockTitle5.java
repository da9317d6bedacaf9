/*
 * Describes a request for a block title. The constructor puts the given type into one Req, which
 * is sent to the same path ApiBlockTitle uses. The reply's "data" field is parsed as a string and
 * read through getData.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 * <br>
 * 描述 : 获取模块标题
 */

public class ApiBlockTitle5 implements ApiInterface {
    private Req mReq = new Req();

    /**
     * The type is sent under "type" and selects which block's title is returned. An instance
     * serves a single type.
     */
    public ApiBlockTitle5(@NonNull String type) {
        mReq.getValues().put("type", type);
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

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/product/set_block_title ";
    }

    /**
     * Holds the "data" string from the reply. It is null when the reply carries no "data" field.
     */
    public static class Rsp extends ResponseEntity {
        @SerializedName("data")
        private String mData;

        public String getData() {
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
