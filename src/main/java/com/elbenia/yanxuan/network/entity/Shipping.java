/*
 * Holds one delivery option parsed by Gson, with its name and its price kept as a string.
 */
package com.elbenia.yanxuan.network.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 配送方式
 */
public class Shipping {

    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private String price;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
