/*
 * Sets the check state of one cart entry by id. Both values go into the Req as strings, and the
 * reply has no fields beyond ResponseEntity.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 * 是否勾选商品
 */
public class ApiCheck implements ApiInterface {


    //请求参数(注意修饰符)
    private final Req mReq = new Req();

    public ApiCheck(@NonNull int id,
               @NonNull int check
                 ) {
        // check is sent exactly as passed, so 1 becomes "1" and 0 becomes "0". The code does not
        // limit it to those two values.
        mReq.getValues().put("id", id+"");

        mReq.getValues().put("check", check+"");

    }

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/cart/check";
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
