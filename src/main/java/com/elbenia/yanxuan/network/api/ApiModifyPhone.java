/*
 * Submits a phone change to the Member modifyPhone endpoint: the constructor stores the new phone
 * and a verification code as request values, and the reply is an Rsp with no fields of its own.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

public class ApiModifyPhone implements ApiInterface {
    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            // Session usage 0, the same as ApiForgetPwd, which also sends a phone and a verify
            // value.
            return 0;
        }
    }

    public static class Rsp extends ResponseEntity {
    }

    private Req mReq;

    public ApiModifyPhone(@NonNull String phone, @NonNull String verify) {
        mReq = new Req();
        mReq.getValues().put("phone", phone);
        // The code goes under the same "verify" key that ApiForgetPwd uses.
        mReq.getValues().put("verify", verify);
    }

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/Member/modifyPhone";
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
