/*
 * Describes the address-list call for ApiClient: the path to post to, a Req with no fields of its
 * own that asks for the session, and an Rsp that Gson fills from the reply's "data" array.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.ApiPath;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.UserAddress;

import java.util.List;

/**
 * 收货地址列表
 */
public class ApiAddressList implements ApiInterface {

    /**
     * ApiClient reads this object through getRequestParam both when building the body and when
     * deciding on the session.
     */
    private final Req mReq = new Req();

    @NonNull
    @Override
    public String getPath() {
        return ApiPath.User_Address;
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

        /**
         * Stays null when the reply has no "data" key; UserManager checks for that before copying.
         */
        @SerializedName("data")
        private List<UserAddress> mData;

        public List<UserAddress> getData() {
            return mData;
        }
    }

    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            // Non-zero, so ApiClient adds uid and sid whenever a member is signed in.
            return 1;
        }
    }
}
