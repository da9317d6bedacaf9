/*
 * Fetches the category tree with no parameters, and parses the data array of the reply into a list
 * of Cate.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.Cate;

import java.util.List;

/**
 * 分类数据
 */
public class ApiCateData implements ApiInterface {
    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/Tag/getTreeTag.html";
    }

    @Nullable
    @Override
    public RequestParam getRequestParam() {
        // Returns null rather than a Req. This makes it the only request in this package with no
        // RequestParam, and so with no sessionUsage value of its own.
        return null;
    }

    @NonNull
    @Override
    public Class<? extends ResponseEntity> getResponseType() {
        return Rsp.class;
    }

    public static class Rsp extends ResponseEntity {

        /**
         * Null if the reply has no data key.
         */
        @SerializedName("data")
        private List<Cate> mData;

        public List<Cate> getData() {
            return mData;
        }
    }
}
