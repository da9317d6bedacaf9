/*
 * Fetches the wallet's record list from Member_Wallet_list without setting any request values;
 * Gson reads the reply's "data" array into MemberWalletItem objects.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.ApiPath;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.MemberWalletItem;

import java.util.List;

/**
 * 钱包充值消费记录等信息列表
 */
public class ApiWallList implements ApiInterface {
    @Override
    @NonNull
    public String getPath() {
        return ApiPath.Member_Wallet_list;
    }

    @Nullable
    @Override
    public RequestParam getRequestParam() {
        // New Req on each call; with no constructor arguments, no page or filter value is sent
        // from here.
        return new Req();
    }

    @NonNull
    @Override
    public Class<? extends ResponseEntity> getResponseType() {
        return Rsp.class;
    }

    public static class Rsp extends ResponseEntity {

        /**
         * The whole list comes in one reply; there are no paging fields or setPage as in
         * ApiTagData.
         */
        @SerializedName("data")
        private List<MemberWalletItem> mData;

        public List<MemberWalletItem> getData() {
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
