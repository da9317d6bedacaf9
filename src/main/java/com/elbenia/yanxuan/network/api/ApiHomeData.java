/*
 * Loads home-page goods for one tag: the constructor fills a request with the tag name and a fixed
 * count, and the reply's "data" array is parsed into a list of HomeGoods.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.HomeGoods;

import java.util.List;

public class ApiHomeData implements ApiInterface {
    public static class Rsp extends ResponseEntity {
        @SerializedName("data")
        private List<HomeGoods> mData;

        public List<HomeGoods> getData() {
            return mData;
        }
    }

    private final ApiSignIn.Req mReq;

    public ApiHomeData(@NonNull String tagName) {
        // Reuses ApiSignIn's Req class, so this request gets that class's session-usage value
        // instead of defining its own.
        mReq = new ApiSignIn.Req();
        mReq.getValues().put("tagname", tagName);
        // The count is always the string "15", and callers have no way to ask for a different
        // number.
        mReq.getValues().put("num", "15");
    }

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/Product/getListByTag.html";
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
