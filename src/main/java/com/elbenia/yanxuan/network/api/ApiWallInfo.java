/*
 * Requests the member's wallet summary from Member_Wallet; no values are added to the request, and
 * the reply's "data" object becomes one MemberWallet.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.ApiPath;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.MemberWallet;

/**
 * 接口-钱包基本信息
 */
public class ApiWallInfo implements ApiInterface {
    @Override
    @NonNull
    public String getPath() {
        return ApiPath.Member_Wallet;
    }

    @Nullable
    @Override
    public RequestParam getRequestParam() {
        // Each call builds a new Req, so callers that read getRequestParam twice get two separate
        // objects.
        return new Req();
    }

    @NonNull
    @Override
    public Class<? extends ResponseEntity> getResponseType() {
        return Rsp.class;
    }

    public static class Rsp extends ResponseEntity {

        /**
         * A single object, not a list; ApiWallList reads the record list from Member_Wallet_list.
         */
        @SerializedName("data")
        private MemberWallet mData;

        public MemberWallet getData() {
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
