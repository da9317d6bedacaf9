/*
 * Submits a review for one product of an order. The constructor writes orderid, productid, opid,
 * content and star into the Req, and adds imglist only when it is given. The reply has no fields
 * beyond ResponseEntity.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 * 订单评价接口
 */
public class ApiEvaluate implements ApiInterface {


    //请求参数(注意修饰符)
    private final Req mReq = new Req();

    public ApiEvaluate(
            String orderid,
            int productid,
            int opid,
            String content,
            int star,
            String imglist
    ) {
        // orderid and content are stored as given, with no null or empty check. The ints become
        // decimal strings, for example star 5 as "5" and productid 88 as "88".
        mReq.getValues().put("orderid", orderid);

        mReq.getValues().put("productid", productid + "");

        mReq.getValues().put("opid", opid + "");

        mReq.getValues().put("content", content);

        mReq.getValues().put("star", star + "");
        // imglist is left out when null or empty, so a review with no images sends exactly five
        // keys.
        if (!TextUtils.isEmpty(imglist)) {
            mReq.getValues().put("imglist", imglist);
        }

    }

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/evaluate/create_evaluate";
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

    }

    public static class Req extends RequestParam {

        @Override
        protected int sessionUsage() {
            return 1;
        }
    }
}
