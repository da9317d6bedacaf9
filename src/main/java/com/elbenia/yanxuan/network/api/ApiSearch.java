/*
 * Builds a product search whose filters can change between sends. The constructor fixes role and
 * name. The setters add or overwrite min, max, sort, page and type in the Req value map, and the
 * remove methods drop a key so that filter is no longer sent. Rsp maps the "data" array to
 * TrackGood items.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.TrackGood;

import java.util.List;

/**
 * 商品列表
 */
public class ApiSearch implements ApiInterface {

    /**
     * The single map that every setter and remover edits and that getRequestParam returns, so
     * changes made after a send apply to the next send.
     */
    private Req mReq;

    public ApiSearch(int role,String name) {
        mReq = new Req();
        mReq.getValues().put("role",""+role);
        // A null name is stored as given, with no check here.
        mReq.getValues().put("name",name);

    }

    /**
     * Example: setMin(100) sends "min" as "100" until removeMin is called.
     */
    public void setMin(int min) {
        mReq.getValues().put("min", ""+min);
    }

    public void setMax(int max) {
        mReq.getValues().put("max",""+ max);
    }

    public void setSort(int sort) {
        mReq.getValues().put("sort",""+ sort);
    }
    /**
     * Dropping the key means no sort value is sent at all, which is not the same as sending a
     * zero.
     */
    public void removeSort() {
        mReq.getValues().remove("sort");
    }
    /**
     * Page numbers are written as text, so calling again with 3 replaces the old page with "3".
     */
    public void setPage(int page) {
        mReq.getValues().put("page",""+ page);
    }
    public void setType(int type) {
        mReq.getValues().put("type",""+ type);
    }

    @Override
    @NonNull
    public String getPath() {
        return "/index.php/api/product/productList";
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

    /**
     * Pairs with setMin and clears the lower bound.
     */
    public void removeMin() {
        mReq.getValues().remove("min");
    }

    public void removeMax() {
        mReq.getValues().remove("max");
    }

    public static class Rsp extends ResponseEntity {
        @SerializedName("data")
        private List<TrackGood> mData;

        public List<TrackGood> getData() {
            return mData;
        }
    }

    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            return 0;
        }
    }
}
