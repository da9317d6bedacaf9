/*
 * Holds one wallet record that Gson builds from a JSON object, with each field bound to the key
 * named in its annotation. There are no setters and no constructor logic, so values are only read
 * back through the getters. A key missing from the JSON leaves its field at the Java default: 0
 * for ints, null for Strings.
 */
package com.elbenia.yanxuan.network.entity;

import com.google.gson.annotations.SerializedName;

public class MemberWalletItem {

    /**
     * Amounts are kept as the raw JSON Strings, so a caller must parse them before doing any
     * arithmetic.
     */
    @SerializedName("pay_total")
    private String pay_total;
    @SerializedName("original_total")
    private String original_total;
    /**
     * date_time is an int while create_time stays a String, so Gson must find a number or a
     * numeric string under this key, or parsing of the whole object fails.
     */
    @SerializedName("date_time")
    private int date_time;
    @SerializedName("id")
    private int id;
    @SerializedName("uid")
    private int uid;
    @SerializedName("title")
    private String title;
    @SerializedName("money")
    private String money;
    @SerializedName("type")
    private int type;
    @SerializedName("orderid")
    private String orderid;
    @SerializedName("order_type")
    private int order_type;
    @SerializedName("create_time")
    private String create_time;

    public String getPay_total() {
        return pay_total;
    }


    public String getOriginal_total() {
        return original_total;
    }

    public int getDate_time() {
        return date_time;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getOrderid() {
        return orderid;
    }


    public String getMoney() {
        return money;
    }

    public int getUid() {
        return uid;
    }

    public int getType() {
        return type;
    }

    public int getOrder_type() {
        return order_type;
    }

    public String getCreate_time() {
        return create_time;
    }

}
