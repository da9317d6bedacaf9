/*
 * Describes the request that adds a bank card. All seven form values are put into one Req at
 * construction, and the network layer reads that Req, the add path and the Rsp type from this
 * object. Rsp declares no fields, so only what ResponseEntity itself maps is read back.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 * <br>
 * 描述 : 添加银行卡信息接口
 */
public class ApiAddCard implements ApiInterface {
    private Req mReq = new Req();

    /**
     * Each argument is stored under a key spelled like the parameter, from "realname" through
     * "code". Each key is put once, so no value overwrites another.
     */
    public ApiAddCard(@NonNull String realname, @NonNull String phone, @NonNull String cardnum,
                      @NonNull String bank, @NonNull String type, @NonNull String cardname, @NonNull String code) {
        mReq.getValues().put("realname", realname);
        mReq.getValues().put("phone", phone);
        mReq.getValues().put("cardnum", cardnum);
        mReq.getValues().put("bank", bank);
        mReq.getValues().put("type", type);
        mReq.getValues().put("cardname", cardname);
        mReq.getValues().put("code", code);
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

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/member_card/add.html";
    }

    /**
     * Left empty because this call's reply is read only through ResponseEntity's own fields.
     */
    public static class Rsp extends ResponseEntity {

    }

    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            // Declares session usage 1, unlike the achievement requests, which use 3.
            return 1;
        }
    }
}
