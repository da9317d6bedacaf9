/*
 * Fetches product details either by numeric id or by link: the constructor that ran sets type,
 * getPath reads type to pick the endpoint, and in both cases the reply's "data" object is parsed
 * into GoodsInfo.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.GoodsInfo;

public class ApiGoodsInfo implements ApiInterface {
    public static class Rsp extends ResponseEntity {
        @SerializedName("data")
        private GoodsInfo mData;

        public GoodsInfo getData() {
            return mData;
        }
    }

    /**
     * Private, unlike the Req classes of most other endpoints here, so callers reach this request
     * only through getRequestParam.
     */
    private static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            return 3;
        }
    }

    private final Req mReq;
    private int type = 0; // 0是id,1是link

    public ApiGoodsInfo(int goodsId) {
        mReq = new Req();
        mReq.getValues().put("id", goodsId+"");
    }

    public ApiGoodsInfo(String link){
        type = 1;
        mReq = new Req();
        mReq.getValues().put("link", link);
    }

    @NonNull
    @Override
    public String getPath() {
        // For example, new ApiGoodsInfo(5) leaves type at 0 and selects detail.html with id "5",
        // while the String constructor sets type to 1 and selects getProductByLink.
        return type == 1 ? "/index.php/api/Product/getProductByLink" : "/index.php/api/Product/detail.html";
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
