/*
 * Maps one home-page item record from JSON through Gson into read-only fields. The fields use an m
 * prefix except type, but their getters all follow the plain names. The price and tag name stay
 * raw strings, and missing keys leave 0 or null.
 */
package com.elbenia.yanxuan.network.entity;

import com.google.gson.annotations.SerializedName;

public class HomeGoods {
    @SerializedName("status")
    private int mStatus;
    @SerializedName("sort")
    private int mSort;
    @SerializedName("id")
    private int mId;
    @SerializedName("name")
    private String mName;
    @SerializedName("image")
    private String mImage;
    @SerializedName("link")
    private String mLink;
    @SerializedName("info")
    private String mInfo;
    @SerializedName("country")
    private String mCountry;
    /**
     * Kept as the server's string, so any formatting survives and numeric use needs parsing first.
     */
    @SerializedName("price")
    private String mPrice;
    /**
     * One string here, while GoodsInfo reads the tagname key as a list of strings.
     */
    @SerializedName("tagname")
    private String mTagName;
    @SerializedName("area")
    private String mArea;
    /**
     * A raw int with no meaning applied in this class. Any branching on its value happens in
     * callers.
     */
    @SerializedName("type")
    private int type;

    public int getType() {
        return type;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getImage() {
        return mImage;
    }

    public int getStatus() {
        return mStatus;
    }

    public int getSort() {
        return mSort;
    }

    public String getLink() {
        return mLink;
    }

    public String getInfo() {
        return mInfo;
    }

    public String getCountry() {
        return mCountry;
    }

    public String getArea() {
        return mArea;
    }

    public String getPrice() {
        return mPrice;
    }

    public String getTagName() {
        return mTagName;
    }
}
