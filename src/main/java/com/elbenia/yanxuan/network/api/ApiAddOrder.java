/*
 * Builds the order submission request in one of two forms. The cart form is tagged form_type "2";
 * the single-product form is tagged "1" and also sends the product, warehouse and quantity. Both
 * forms send the address id and content, and add invoice data only when invoice is positive.
 * setCoupon may add a coupon id to the same Req before getRequestParam hands it to the network
 * layer.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 * <br>
 * 描述 : 提交订单接口，用与添加订单时调用，传入参数内容将依赖订单的提交方式而有所区别
 */
public class ApiAddOrder implements ApiInterface {
    private final Req mReq = new Req();

    //根据cart创建订单
    public ApiAddOrder(@NonNull int addressid, int invoice, String ticket_content, String content) {
        mReq.getValues().put("addressid", addressid + "");
        // Marks this as the cart form; the product constructor puts "1" instead.
        mReq.getValues().put("form_type", "2");
        mReq.getValues().put("content", content);
        // With invoice 0 or below, neither invoice nor ticket_content is put. With invoice 1, "1"
        // is sent together with the ticket text.
        if (invoice > 0) {
            mReq.getValues().put("invoice", invoice + "");
            mReq.getValues().put("ticket_content", ticket_content);
        }
    }

    //根据商品详情页下单
    public ApiAddOrder(@NonNull int addressid, @NonNull int productid, String warehouse_code,
                       int number, int invoice, String ticket_content, String content) {
        mReq.getValues().put("addressid", addressid + "");
        // Marks this as the single-product form, so the product fields below are expected with it.
        mReq.getValues().put("form_type", "1");
        mReq.getValues().put("productid", productid + "");
        mReq.getValues().put("warehouse_code", warehouse_code);
        mReq.getValues().put("number", number + "");
        if (invoice > 0) {
            mReq.getValues().put("invoice", invoice + "");
            mReq.getValues().put("ticket_content", ticket_content);
        }
        mReq.getValues().put("content", content);
    }

    /**
     * Takes effect only if called before the request is sent. A second call replaces the earlier
     * id under the same "coupon_id" key.
     */
    public void setCoupon(String coupon_id) {
        mReq.getValues().put("coupon_id", coupon_id);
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
        return "/index.php/api/order/addorder";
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
