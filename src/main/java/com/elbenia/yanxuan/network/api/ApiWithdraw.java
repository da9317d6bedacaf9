/*
 * Sends a withdrawal request to Withdraw carrying an amount and an account string; the reply type
 * adds no fields, so only status, code and msg from ResponseEntity are read.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.ApiPath;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 * 申请提现
 */
public class ApiWithdraw implements ApiInterface {

    /**
     * Unlike several requests here, this uses its own Req, whose sessionUsage returns 1.
     */
    private final Req mReq = new Req();

    public ApiWithdraw(@NonNull double  money, String alipayaccount){
        // The double is turned into text by concatenation: 12.5 becomes "12.5" and 100 becomes
        // "100.0".
        mReq.getValues().put("money",""+money );
        mReq.getValues().put("alipayaccount",alipayaccount);
    }

    @NonNull
    @Override
    public String getPath() {
        return ApiPath.Withdraw;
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
