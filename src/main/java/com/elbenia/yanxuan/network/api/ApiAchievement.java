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
        // A new, empty Req is built on every call, so this request carries no values set here.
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
     * Gson fills data from the data field; it stays null when the response has none.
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
            return 3;
        }
    }
}
