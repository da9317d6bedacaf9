/*
 * Lists the collected products. No values are put into Req, and the data array of the reply is
 * parsed into a list of ProductList.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.ProductList;

import java.util.List;

/**
 * 收藏列表
 */
public class ApiCollection implements ApiInterface {
    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/member/collection.html";
    }

    @Nullable
    @Override
    public RequestParam getRequestParam() {
        // Each call builds a new empty Req, so values added to one result do not carry over to the
        // next call.
        return new Req();
    }

    @NonNull
    @Override
    public Class<? extends ResponseEntity> getResponseType() {
        return Rsp.class;
    }

    public static class Rsp extends ResponseEntity {

        /**
         * Left null by Gson when the reply lacks a data key.
         */
        @SerializedName("data")
        private List<ProductList> mData;

        public List<ProductList> getData() {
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
