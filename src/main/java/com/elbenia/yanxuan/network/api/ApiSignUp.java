/*
 * Registers a new account. The constructor puts phone, verification code, password and its
 * confirmation into the Req value map, Req reports session usage 0, and Rsp adds no fields.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 * 用户注册
 */
public class ApiSignUp implements ApiInterface {
    private Req mReq;

    public ApiSignUp(@NonNull String phone,@NonNull String verify, @NonNull String password, @NonNull String confirm_pass) {
        mReq = new Req();
        mReq.getValues().put("phone", phone);
        mReq.getValues().put("verify", verify);
        mReq.getValues().put("password", password);
        // Both passwords are sent as given, and this class does not compare them.
        mReq.getValues().put("confirm_pass", confirm_pass);

    }

    @Override
    @NonNull
    public String getPath() {
        return "/index.php/api/Member/reg.html";
    }

    @Override
    @Nullable
    public RequestParam getRequestParam() {
        return mReq;
    }

    @Override
    @NonNull
    public Class<? extends ResponseEntity> getResponseType() {
        return Rsp.class;
    }

    public static class Rsp extends ResponseEntity {

    }

    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            return 0;
        }
    }
}
