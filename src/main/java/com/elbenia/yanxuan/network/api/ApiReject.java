/*
 * Lists after-sale requests. Nothing is stored in the object, so getRequestParam returns a new,
 * empty Req on each call. Rsp maps the "data" array to RejectBean items.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.RejectBean;

import java.util.List;

/**
 * 售后列表
 */
public class ApiReject implements ApiInterface {
    public ApiReject() {

    }

    @Override
    @NonNull
    public String getPath() {
        return "/index.php/api/reject/index";
    }

    @Override
    @Nullable
    public RequestParam getRequestParam() {
        // A fresh object each time, so two calls never return the same instance and no values can
        // be set in advance.
        return new Req();
    }

    @Override
    @NonNull
    public Class<? extends ResponseEntity> getResponseType() {
        return Rsp.class;
    }

    public static class Rsp extends ResponseEntity {
        @SerializedName("data")
        private List<RejectBean> mData;

        public List<RejectBean> getData() {
            return mData;
        }
    }
    /**
     * Reports session usage 1, as ApiOrderList does.
     */
    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            return 1;
        }
    }
}
