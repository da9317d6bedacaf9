/*
 * Describes the request that adds invoice details. The six invoice fields are put into one Req at
 * construction, and the network layer reads that Req, the add path and the Rsp type from this
 * object. Rsp declares no fields of its own.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 * <br>
 * 描述 : 发票信息的添加接口
 */
public class ApiAddTicket implements ApiInterface {
    private Req mReq = new Req();

    /**
     * Each argument is stored under a key spelled like its parameter. All six values are strings,
     * so none is converted before it is put.
     */
    public ApiAddTicket(@NonNull String name, @NonNull String code, @NonNull String address,
                        @NonNull String phone, @NonNull String bank, @NonNull String account) {
        mReq.getValues().put("name", name);
        mReq.getValues().put("code", code);
        mReq.getValues().put("address", address);
        mReq.getValues().put("phone", phone);
        mReq.getValues().put("bank", bank);
        mReq.getValues().put("account", account);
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
        return "/index.php/api/member_ticket/add.html";
    }

    public static class Rsp extends ResponseEntity {

    }

    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            // Declares session usage 3, unlike the address and card requests, which use 1.
            return 3;
        }
    }
}
