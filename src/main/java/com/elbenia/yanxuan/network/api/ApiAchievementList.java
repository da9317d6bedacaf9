/*
 * Describes the member achievement list request. The constructor stores the chosen type in one Req
 * held for the life of the instance, and getRequestParam hands back that same object. The
 * response's "data" array is mapped into a list of Order.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.Order;

import java.util.List;

/**
 * <br>
 * 描述 : 获取会员业绩列表接口
 */
public class ApiAchievementList implements ApiInterface {
    /**
     * Created once per instance, so values put by the constructor are the ones getRequestParam
     * returns.
     */
    private Req mReq = new Req();

    /**
     * The type string is sent under the key "type"; a new instance is needed to ask for a
     * different type.
     */
    public ApiAchievementList(@NonNull String type) {
        mReq.getValues().put("type", type);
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
        return "/index.php/api/Member/achievementList";
    }

    public static class Rsp extends ResponseEntity {
        @SerializedName("data")
        private List<Order> mData;

        /**
         * Returns null when the response carries no "data" array.
         */
        public List<Order> getData() {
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
