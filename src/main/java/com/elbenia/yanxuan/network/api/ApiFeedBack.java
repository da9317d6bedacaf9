/*
 * Packages a feedback submission: the constructor puts the phone and message content into a
 * request, and the network layer reads the path, that request and the field-less Rsp through
 * ApiInterface.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

public class ApiFeedBack implements ApiInterface {
    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            // Returns session usage 3, which only ApiGoodsInfo also uses in this package; most
            // other endpoints here return 0 or 1.
            return 3;
        }
    }

    /**
     * Declares no fields, so a reply to this request holds nothing beyond what ResponseEntity
     * itself defines.
     */
    public static class Rsp extends ResponseEntity {
    }

    private Req mReq;

    public ApiFeedBack(@NonNull String phone , @NonNull String content){
        mReq = new Req();
        mReq.getValues().put("phone", phone);
        mReq.getValues().put("content", content);
    }


    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/member/feedback.html";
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
