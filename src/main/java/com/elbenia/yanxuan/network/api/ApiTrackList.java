/*
 * Requests one page of a user's browsing history: the constructor puts uid, role and page as
 * strings into a single request map, getPath gives TRACK_LIST, and Rsp receives the TrackGood list
 * from the reply's "data" key; setPage rewrites only the page before a further send.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.ApiPath;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.TrackGood;

import java.util.List;

/**
 * 用户中心-我的足迹
 */
public class ApiTrackList implements ApiInterface {


    /**
     * Returned by getRequestParam on every call, so setPage changes reach the next send.
     */
    private final ApiSignIn.Req mReq = new ApiSignIn.Req();

    public ApiTrackList(@NonNull int uid, @NonNull int page, @NonNull int role){
        mReq.getValues().put("uid",""+uid );
        mReq.getValues().put("role",""+role );
        mReq.getValues().put("page",""+page );
    }

    @Override
    @NonNull
    public String getPath() {
        return ApiPath.TRACK_LIST;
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
    public void setPage(int page) {
        mReq.getValues().put("page", "" + page);
    }

    public static class Rsp extends ResponseEntity {

        /**
         * A plain list under data; unlike ApiTagData no paging counters are read.
         */
        @SerializedName("data")
        private List<TrackGood> mData;

        public List<TrackGood> getData() {
            return mData;
        }

    }
}
