/*
 * Changes a password. The constructor puts the phone, the new password and the old one into the
 * Req value map, Req reports session usage 0, and Rsp adds no fields.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 * 重置密码
 */
public class ApiResetPwd implements ApiInterface {
    private Req mReq;

    public ApiResetPwd(@NonNull String phone,@NonNull String oldpassword,@NonNull String password) {
        mReq = new Req();
        // The arguments run phone, old, new, but the map keys decide the meaning on the wire, so
        // swapping oldpassword and password at the call site sends each under the wrong key.
        mReq.getValues().put("phone", phone);
        mReq.getValues().put("password", password);
        mReq.getValues().put("oldpassword", oldpassword);
    }

    @Override
    @NonNull
    public String getPath() {
        return "/index.php/api/Member/resetPassword.html";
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
