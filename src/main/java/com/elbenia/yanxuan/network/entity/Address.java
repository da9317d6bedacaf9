/*
 * Gson model of a delivery address, read-only after parsing. Each field maps to the reply key of
 * the same name, and a key absent from the reply leaves its field null. Display code joining
 * province, city, district and street therefore has to allow for nulls.
 */
package com.elbenia.yanxuan.network.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 收货地址（OrderPreviewActivity.showAddress）
 */
public class Address {

    @SerializedName("consignee")
    private String consignee;
    @SerializedName("provinceName")
    private String provinceName;
    @SerializedName("cityName")
    private String cityName;
    @SerializedName("districtName")
    private String districtName;
    @SerializedName("address")
    private String address;

    public String getConsignee() {
        return consignee;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getAddress() {
        return address;
    }
}
