/*
 * Fetches the area list. The request carries no values and Req reports session usage 0. Rsp maps
 * the reply's "data" array to the picker library's Region objects.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bigkoo.pickerview.model.Region;
import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

import java.util.List;

/**
 * 获取区域列表
 */
public class ApiRegion implements ApiInterface {

    public static final int ID_CHINA = -1;

    /**
     * Created once in the constructor and returned by every getRequestParam call.
     */
    private Req mReq;

    public ApiRegion() {
        mReq = new Req();

    }

    @Override
    @NonNull
    public String getPath() {
        return "/index.php/api/Area/getAreaList.html";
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
         * Filled by Gson from "data": null if that field is absent, an empty list if it is an
         * empty array.
         */
        @SerializedName("data")
        private List<Region> mRegions;

        public List<Region> getRegions() {
            return mRegions;
        }
    }

    public static class Req extends RequestParam {

        @Override
        protected int sessionUsage() {
            return 0;
        }
    }
}
