/*
 * Adds a product to the member's collection by productid. The single key is set in the
 * constructor, and the reply is read only through the base ResponseEntity.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 * 收藏商品
 */
public class ApiCollect implements ApiInterface {


    //请求参数(注意修饰符)
    private final Req mReq = new Req();

    public ApiCollect(@NonNull int productid
                 ) {
        // The product id is sent as a decimal string, for example 1024 as "1024".
        mReq.getValues().put("productid", productid+"");

    }

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/Member/collect";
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

    public static class Rsp extends ResponseEntity {

    }

    public static class Req extends RequestParam {

        /**
         * Returns 1, the same as ApiCartCollect and ApiCollection.
         */
        @Override
        protected int sessionUsage() {
            return 1;
        }
    }
}
