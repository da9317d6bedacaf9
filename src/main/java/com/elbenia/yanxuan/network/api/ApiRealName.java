/*
 * Sends a real-name check for the current user. The constructor copies the user id from
 * UserManager and the three given strings into the Req value map. Rsp adds no fields, so the
 * caller sees only what ResponseEntity holds.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 * 实名认证
 */
public class ApiRealName implements ApiInterface {
    private Req mReq;

    public ApiRealName(@NonNull  String realname,@NonNull String authenticationtype, @NonNull String idcard) {
        mReq = new Req();
        // Reads the id when this object is built, so UserManager must already hold a user, because
        // getUser() is dereferenced with no null check. For example, id 15 becomes "15".
        mReq.getValues().put("id",""+ UserManager.getInstance().getUser().getId());
        mReq.getValues().put("realname", realname);
        mReq.getValues().put("authenticationtype", authenticationtype);
        mReq.getValues().put("idcard", idcard);
    }

    @Override
    @NonNull
    public String getPath() {
        return "/index.php/api/member/realname.html";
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
     * Reports session usage 0, unlike ApiOrderList's 1.
     */
    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            return 0;
        }
    }
}
