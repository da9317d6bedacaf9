/*
 * Describes the member achievement request for the network layer. It supplies a parameter object,
 * the endpoint path, and the Rsp class into which the JSON response's "data" object is mapped as
 * an Achievement. No values are put into the request by this class.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.Achievement;

/**
 * <br>
 * 描述 : 获取会员业绩接口
 */
public class ApiAchievement implements ApiInterface {
    @Nullable
    @Override
    public RequestParam getRequestParam() {
        // A new Req is built on every call, since this class keeps no request field.
        return new Req();
    }

    @NonNull
    @Override
    public Class<? extends ResponseEntity> getResponseType() {
        return Rsp.class;
    }

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/Member/achievement";
    }

    /**
     * The caller reads the parsed Achievement through getData. It is null when the response has no
     * "data" field, as Gson leaves missing fields unset.
     */
    public static class Rsp extends ResponseEntity {
        @SerializedName("data")
        private Achievement mData;

        public Achievement getData() {
            return mData;
        }
    }

    private static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            // Declares session usage 3, the same value ApiAchievementList uses.
            return 3;
        }
    }
}
