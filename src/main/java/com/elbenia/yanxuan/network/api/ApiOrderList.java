/*
 * Builds the paged order-list request. The constructor writes page and status into the Req value
 * map as decimal strings, and setPage rewrites the page on the same object. The caller reads the
 * orders from Rsp once the reply's "data" field is mapped to Order objects. Req reports session
 * usage 1.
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
 * 订单信息
 */
public class ApiOrderList implements ApiInterface {

    /**
     * Holds the page and status values, and every call to getRequestParam hands out this same
     * object.
     */
    private Req mReq;

    public ApiOrderList(@NonNull int page,@NonNull int status) {
        mReq = new Req();
        // ""+page turns the int into its decimal text, so page 2 is sent as "2".
        mReq.getValues().put("page",""+page);
        mReq.getValues().put("status",""+status);

    }

    @Override
    @NonNull
    public String getPath() {
        return "/index.php/api/order/order_list";
    }

    /**
     * Lets a caller reuse this request for the next page by putting a new "page" value under the
     * same key.
     */
    public void setPage(int page){
        mReq.getValues().put("page",""+page);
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

        @SerializedName("data")
        private List<Order> mOrderList;

        /**
         * Null when the reply carries no "data" field.
         */
        public List<Order> getOrderList() {
            return mOrderList;
        }
    }

    public static class Req extends RequestParam {

        @Override
        protected int sessionUsage() {
            return 1;
        }
    }
}
