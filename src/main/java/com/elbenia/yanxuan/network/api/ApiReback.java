/*
 * Builds a return request for one order line. Unlike most requests here, its values go into typed
 * fields on Req, each tagged with a Gson wire name, instead of the value map. The constructor
 * fills the required fields, the three setters fill optional ones, and Rsp adds no fields.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 * 申请退货
 */
public class ApiReback implements ApiInterface {
    /**
     * Final, so the setters always change the same Req that getRequestParam returns.
     */
    private final Req mReq;

    public ApiReback(@NonNull String orderid, @NonNull String  origin_total, @NonNull String total,
                     int  number, int  reason, int order_product_id) {
        mReq = new Req();
        mReq.orderid = orderid;
        mReq.origin_total = origin_total;
        mReq.total = total;
        mReq.number = number;
        mReq.reason = reason;
        mReq.order_product_id = order_product_id;
        // Taken from UserManager at construction, so a user must be present or getUser().getId()
        // throws.
        mReq.userid = UserManager.getInstance().getUser().getId();
        // Starts as an empty string rather than null, so "info" has a value even if setInfo is
        // never called.
        mReq.info="";
    }

    /**
     * Must be called before the request is sent, and a later call replaces the earlier text.
     */
    public void setInfo(String info) {mReq.info = info;}
    /**
     * zfb_account stays null unless this is called, and so does imglist unless setImg is called.
     */
    public void setAccount(String zfb_account) {mReq.zfb_account = zfb_account;}
    public void setImg(String imglist) {mReq.imglist = imglist;}

    @Override
    @NonNull
    public String getPath() {
        return "/index.php/api/reject/reback";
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

    }

    /**
     * Each tag repeats the Java field name, so the wire name is the field name, e.g. zfb_account
     * is sent as "zfb_account".
     */
    public static class Req extends RequestParam {
        @SerializedName("zfb_account")
        private String zfb_account;
        @SerializedName("orderid")
        private String orderid;
        @SerializedName("origin_total")
        private String origin_total;
        @SerializedName("total")
        private String total;
        /**
         * reason and number stay int, so they carry numbers rather than the text used by the
         * map-based requests.
         */
        @SerializedName("reason")
        private int reason;
        @SerializedName("number")
        private int number;
        @SerializedName("order_product_id")
        private int order_product_id;
        @SerializedName("userid")
        private int userid;

        @SerializedName("info")
        private String info;

        @SerializedName("imglist")
        private String imglist;

        @Override
        protected int sessionUsage() {
            return 0;
        }
    }
}
