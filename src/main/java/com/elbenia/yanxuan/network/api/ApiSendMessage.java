/*
 * Asks for a verification code for a phone number. The number goes into the Req value map under
 * "phone", Req reports session usage 0, and Rsp adds no fields.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 *  获取验证码
 */
public class ApiSendMessage implements ApiInterface {
    private Req mReq;

    public ApiSendMessage(@NonNull String phone) {
        mReq = new Req();
        // Stored as given, so any format check is up to the caller.
        mReq.getValues().put("phone", phone);
    }

    @Override
    @NonNull
    public String getPath() {
        return "/index.php/api/Member/sendMessage";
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
