/*
 * Resets a password: the constructor takes the phone, a verification code and the new password and
 * stores them as request values, and the network layer reads the path and that request through
 * ApiInterface, parsing the reply as the field-less Rsp.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

public class ApiForgetPwd implements ApiInterface {
    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            return 0;
        }
    }

    public static class Rsp extends ResponseEntity {
    }

    private Req mReq;

    public ApiForgetPwd(@NonNull String phone, @NonNull String code, @NonNull String password) {
        mReq = new Req();
        mReq.getValues().put("phone", phone);
        // The code argument is sent under the key "verify", not "code", so the server's field name
        // differs from the parameter name.
        mReq.getValues().put("verify", code);
        mReq.getValues().put("password", password);
    }

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/Member/forgetPassword";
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
