/*
 * Posts one numeric id to the reject disreback path. The Req is filled in the constructor and
 * returned on each getRequestParam call, and the reply carries no extra fields.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 * 撤销退款申请或退货
 */
public class ApiDisreBack implements ApiInterface {

    //请求参数(注意修饰符)
    private Req mReq = new Req();

    /**
     * The id is turned into a string, so 42 becomes "42". The field is not final, so the instance
     * could be replaced after construction.
     */
    public ApiDisreBack(@NonNull int id) {

        mReq.getValues().put("id", "" + id);

    }

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/reject/disreback";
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
