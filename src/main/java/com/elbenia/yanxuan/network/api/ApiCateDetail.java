/*
 * Requests the products for one category identified by link. The current user's role is added when
 * UserManager holds a user. The constructor fills the Req once, and getRequestParam hands out that
 * same instance.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.CateDetail;

/**
 * 获取分类商品数据
 */
public class ApiCateDetail implements ApiInterface {

    //请求参数(注意修饰符)
    private final Req mReq = new Req();


    public ApiCateDetail(String link) {
        mReq.getValues().put("link", link);
        // With no user, the role key is left out, so the request can still be built. getUser is
        // called twice: once for the check and once for the value.
        if (UserManager.getInstance().getUser()!=null){
            int role=UserManager.getInstance().getUser().getRole();
            // For example, a role of 3 is sent as the string "3".
            mReq.getValues().put("role", ""+role);
        }
    }

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/product/catedetail";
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
        private CateDetail mData;

        public CateDetail getData() {
            return mData;
        }
    }

    /**
     * Private, unlike the other Req classes here, so outside code sees it only as a RequestParam.
     */
    private static class Req extends RequestParam {

        @Override
        protected int sessionUsage() {
            return 0;
        }
    }
}
