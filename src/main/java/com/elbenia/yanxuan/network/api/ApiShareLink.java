/*
 * Fetches share details for one product. The constructor writes the product id into the Req value
 * map as text, and Req reports session usage 0. Rsp maps the reply's "data" object to a single
 * ShareInfo.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.ShareInfo;

/**
 * 获取商品分享链接
 */
public class ApiShareLink implements ApiInterface {
    private Req mReq;

    public ApiShareLink(@NonNull int id) {
        mReq = new Req();
        // For example, id 7 is sent as "7".
        mReq.getValues().put("id", ""+id);
    }

    @Override
    @NonNull
    public String getPath() {
        return "/index.php/api/product/shareLink";
    }

    @Override
    @Nullable
    public RequestParam getRequestParam() {
        return mReq;
    }

    @Override
    @NonNull
    public Class<? extends ResponseEntity> getResponseType() {
        return Rsp.class;
    }

    public static class Rsp extends ResponseEntity {

        /**
         * Package-private rather than private, so other classes in this package can read it
         * directly as well as through getData.
         */
        @SerializedName("data")
        ShareInfo mData;

        public ShareInfo getData() {
            return mData;
        }
    }

    public static class Req extends RequestParam {

        @Override
        protected int sessionUsage() {
            return 0;
        }
    }
}
