/*
 * Asks for a sign-up verification code. Phone and nickname always go into the Req value map, while
 * "code" is added only when a non-empty value is given. Rsp adds no fields.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 *  获取注册验证码
 */
public class ApiSendRegMsg implements ApiInterface {
    private Req mReq;

    public ApiSendRegMsg(@NonNull String phone,@NonNull String nickname, @NonNull String code) {
        mReq = new Req();
        mReq.getValues().put("phone", phone);
        mReq.getValues().put("nickname", nickname);
        // TextUtils.isEmpty is true for both null and "", so either one leaves the "code" key out
        // instead of sending a blank value.
        if (!TextUtils.isEmpty(code)) {
            mReq.getValues().put("code", code);
        }
    }

    @Override
    @NonNull
    public String getPath() {
        return "/index.php/api/Member/sendRegMessage";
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

    /**
     * Reports session usage 0.
     */
    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            return 0;
        }
    }
}
