/*
 * Holds one tracked product record parsed by Gson, combining the ids and quantity of the record
 * with product display values such as title, thumb and price. Each field comes from the JSON key
 * in its annotation and is read only through the getters. A missing key leaves the field at 0 or
 * null.
 */
package com.elbenia.yanxuan.network.entity;

import com.google.gson.annotations.SerializedName;

public class TrackGood {

    @SerializedName("id")
    private int id;
    @SerializedName("userid")
    private int userid;
    @SerializedName("productid")
    private int productid;
    /**
     * attrid and attrvalue are kept as Strings rather than numbers, so any splitting or lookup of
     * attribute values has to happen in the caller.
     */
    @SerializedName("attrid")
    private String attrid;
    @SerializedName("attrvalue")
    private String attrvalue;
    /**
     * number is an int, so a non-numeric string in the JSON under this key makes Gson fail the
     * whole parse.
     */
    @SerializedName("number")
    private int number;
    @SerializedName("date")
    private String date;
    @SerializedName("create_time")
    private String create_time;
    @SerializedName("update_time")
    private String update_time;
    @SerializedName("title")
    private String title;
    @SerializedName("thumb")
    private String thumb;
    /**
     * price stays a String, so it must be parsed before it can be used in arithmetic.
     */
    @SerializedName("price")
    private String price;

    public int getId() {
        return id;
    }

    public int getUserid() {
        return userid;
    }

    public int getProductid() {
        return productid;
    }

    public String getAttrid() {
        return attrid;
    }

    public String getAttrvalue() {
        return attrvalue;
    }

    public int getNumber() {
        return number;
    }

    public String getDate() {
        return date;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getPrice() {
        return price;
    }
}
