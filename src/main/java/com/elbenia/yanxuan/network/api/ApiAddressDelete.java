/*
 * Describes the request that deletes one delivery address. The address id is stored at
 * construction and sent under "addressid" to the delete path. The reply is read only through
 * ResponseEntity.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 * <br>
 * 描述 : 删除收货地址接口
 */
public class ApiAddressDelete implements ApiInterface {
    private Req mReq = new Req();

    /**
     * An id of 7 is sent as "7". The id is not checked, so zero or negative values are sent as
     * given.
     */
    public ApiAddressDelete(int addressId) {
        mReq.getValues().put("addressid", addressId + "");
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
        return "/index.php/api/member_address/delete.html";
    }

    public static class Rsp extends ResponseEntity {

    }

    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            // Declares session usage 2, the only request in this group with that value.
            return 2;
        }
    }
}
