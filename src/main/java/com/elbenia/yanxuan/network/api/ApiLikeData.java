/*
 * Fetches the like list without parameters: getRequestParam hands out a new Req with nothing
 * added, and Gson parses the reply's "data" array into a list of LikeGoods.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.LikeGoods;

import java.util.List;

public class ApiLikeData implements ApiInterface {
    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            return 1;
        }
    }

    public static class Rsp extends ResponseEntity {
        @SerializedName("data")
        private List<LikeGoods> mData;

        public List<LikeGoods> getData() {
            return mData;
        }
    }

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/Product/getLikeList.html";
    }

    @Nullable
    @Override
    public RequestParam getRequestParam() {
        // A new Req is made per call, and since the class has no fields, its instances carry no
        // state between requests.
        return new Req();
    }

    @NonNull
    @Override
    public Class<? extends ResponseEntity> getResponseType() {
        return Rsp.class;
    }
}
