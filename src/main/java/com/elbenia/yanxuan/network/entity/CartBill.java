/*
 * Read-only Gson holder for a cart total: a price string and an int count. The price is not
 * parsed, so callers must convert it before any arithmetic.
 */
package com.elbenia.yanxuan.network.entity;

import com.google.gson.annotations.SerializedName;

public class CartBill {
    @SerializedName("goods_price")
    private String mGoodsPrice;//商品总价
    @SerializedName("real_goods_count")
    private int mGoodsCount;//勾选的商品数量

    public String getGoodsPrice() {
        return mGoodsPrice;
    }

    public int getGoodsCount() {
        return mGoodsCount;
    }
}
