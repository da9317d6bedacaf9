/*
 * Gson model of a payment method, mapping only the JSON "name" key.
 */
package com.elbenia.yanxuan.network.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 支付方式
 */
public class Payment {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
