/*
 * Queries the stock of one item in one warehouse: the item and warehouse codes go into the
 * request, and the reply's integer "stock" field comes back through Rsp.getStock.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

public class ApiGetStock implements ApiInterface {
    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            return 0;
        }
    }

    public static class Rsp extends ResponseEntity {
        @SerializedName("stock")
        private int stock;

        public int getStock() {
            return stock;
        }
    }

    private final Req mReq;

    /**
     * Both codes are stored exactly as given, with no empty check like the one ApiGetFreight
     * applies to its freight argument.
     */
    public ApiGetStock(String item_code, String warehouse_code) {
        mReq = new Req();
        mReq.getValues().put("item_code", item_code);
        mReq.getValues().put("warehouse_code", warehouse_code);
    }

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/order/get_stock";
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
}
