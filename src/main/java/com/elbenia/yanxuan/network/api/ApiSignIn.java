/*
 * Logs a user in. The constructor puts the name under "phone" and the password into the Req value
 * map. It also copies both into Req's own fields tagged "name" and "password". Rsp maps the
 * reply's "data" object to UserInfo.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.UserInfo;

/**
 * 用户登录
 */
public class ApiSignIn implements ApiInterface {
    private final Req mReq;

    public ApiSignIn(@NonNull String name, @NonNull String password) {
        mReq = new Req();
        // The first argument is sent under "phone", so callers pass the phone number here.
        mReq.getValues().put("phone", name);
        mReq.getValues().put("password", password);
        // Keeps a second copy of the same values in typed fields, separate from the map entries.
        mReq.mName = name;
        mReq.mPassword = password;
    }

    @Override
    @NonNull
    public String getPath() {
        return "/index.php/api/Member/login";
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
        /**
         * Null when the reply has no "data" object.
         */
        @SerializedName("data")
        UserInfo mData;

        public UserInfo getData() {
            return mData;
        }
        /**
         * A nested shape with an int id and an int phone read from fields of those names. getData
         * returns UserInfo, not this type.
         */
        public static class Data{

            @SerializedName("id")
            private int  id;

            @SerializedName("phone")
            private int  phone;

            public int getId() {
                return id;
            }

            public int getPhone() {
                return phone;
            }
        }
    }

    public static class Req extends RequestParam {

        /**
         * Tagged "name", while the map sends the same value as "phone".
         */
        @SerializedName("name")
        private String mName;

        @SerializedName("password")
        private String mPassword;

        @Override
        protected int sessionUsage() {
            return 0;
        }
    }
}
