/*
 * Holds a product's id, title, thumb and price as Gson reads them from JSON.
 */
package com.elbenia.yanxuan.network.entity;

import com.google.gson.annotations.SerializedName;

public class ProductList {
    @SerializedName("price")
    private String price;

    public String getPrice() {
        return price;
    }

    public int getProductid() {
        return productid;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    /**
     * These fields are declared after the getters, but Gson binds by annotation key and not by
     * position, so this order has no effect on parsing.
     */
    @SerializedName("productid")
    private int productid;
    @SerializedName("title")
    private String title;
    @SerializedName("thumb")
    private String thumb;
}
