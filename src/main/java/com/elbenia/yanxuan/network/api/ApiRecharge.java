/*
 * Starts a wallet top-up. The amount goes into the Req value map under "money", Req reports
 * session usage 1, and Rsp adds no fields.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 * 客户充值
 */
public class ApiRecharge implements ApiInterface {
    private final Req mReq;

    public ApiRecharge(@NonNull double money) {
        mReq = new Req();
        // Concatenating a double uses Java's double formatting, so 50 is sent as "50.0" and 12.5
        // as "12.5".
        mReq.getValues().put("money", ""+money);
    }

    @Override
    @NonNull
    public String getPath() {
        return "/index.php/api/member_wallet/recharge";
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

    public static class Rsp extends ResponseEntity {

    }

    public static class Req extends RequestParam {

        @Override
        protected int sessionUsage() {
            return 1;
        }
    }
}
