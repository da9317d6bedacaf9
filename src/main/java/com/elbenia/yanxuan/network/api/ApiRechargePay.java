/*
 * Pays for a recharge order by its id. The constructor puts the id into the Req value map under
 * "orderid", Req reports session usage 1, and Rsp adds no fields.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 *  会员充值接口
 */
public class ApiRechargePay implements ApiInterface {
    private final Req mReq;

    public ApiRechargePay(@NonNull String orderid) {
        mReq = new Req();
        // The id is taken as given. ApiReceiveOrder sends the same key to a different path with
        // session usage 0.
        mReq.getValues().put("orderid", orderid);
    }

    @Override
    @NonNull
    public String getPath() {
        return "/index.php/api/order/rechargePay";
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
