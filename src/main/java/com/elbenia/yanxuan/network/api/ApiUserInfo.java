/*
 * Looks up a user's profile by phone number: the constructor stores the phone in the request map,
 * getPath gives USER_INFO, and the reply's "data" object is read into a single UserInfo.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.ApiPath;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.UserInfo;

/**
 * 获取用户个人信息
 */
public class ApiUserInfo implements ApiInterface {

    /**
     * Request object built from ApiSignIn.Req, held for the instance and handed back unchanged by
     * getRequestParam.
     */
    private final ApiSignIn.Req mReq = new ApiSignIn.Req();

    public ApiUserInfo(@NonNull String phone){
        // The phone string is put as given, with no format check here.
        mReq.getValues().put("phone",phone );

    }

    @NonNull
    @Override
    public String getPath() {
        return ApiPath.USER_INFO;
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

        @SerializedName("data")
        private UserInfo mUser;

        public UserInfo getUser() {
            return mUser;
        }
    }

    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            return 2;
        }
    }
}
