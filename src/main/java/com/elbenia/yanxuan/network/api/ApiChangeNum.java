/*
 * Sets the quantity of one cart entry. The constructor stores id and num as strings in the Req
 * returned by getRequestParam, and the reply carries only the base ResponseEntity fields.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 * 修改商品数量
 */
public class ApiChangeNum implements ApiInterface {


    //请求参数(注意修饰符)
    private final Req mReq = new Req();

    public ApiChangeNum(@NonNull int id,
               @NonNull int num
                 ) {
        // Both ints become decimal strings, so id 15 with num 2 is sent as "15" and "2". No range
        // check is made, so zero or negative numbers pass through unchanged.
        mReq.getValues().put("id", id+"");

        mReq.getValues().put("num", num+"");

    }

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/cart/changenum";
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

        @Override
        protected int sessionUsage() {
            return 1;
        }
    }
}
