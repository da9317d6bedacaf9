/*
 * Describes the request that edits an existing delivery address. It carries the same fields as
 * ApiAddressAdd, plus the "addressid" that picks the record to change. The values are put into one
 * Req at construction and sent to the edit path.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 * <br>
 * 描述 : 收货地址修改接口
 */
public class ApiAddressUpdate implements ApiInterface {
    private final Req mReq = new Req();

    /**
     * Int arguments become decimal strings and string arguments are put as given. Each of the
     * eight keys is put once.
     */
    public ApiAddressUpdate(int addressid, String name, String phone, int provinceid, int cityid,
                            int areaid, String address, int is_default) {
        // The record id comes first and uses the same "addressid" key as ApiAddressDelete.
        mReq.getValues().put("addressid", addressid + "");
        mReq.getValues().put("name", name);
        mReq.getValues().put("phone", phone);
        mReq.getValues().put("provinceid", provinceid + "");
        mReq.getValues().put("cityid", cityid + "");
        mReq.getValues().put("areaid", areaid + "");

        mReq.getValues().put("address", address);
        mReq.getValues().put("is_default", is_default + "");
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
        return "/index.php/api/member_address/edit.html";
    }

    public static class Rsp extends ResponseEntity {

    }

    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            // Declares session usage 1, as ApiAddressAdd does.
            return 1;
        }
    }
}
