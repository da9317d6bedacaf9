/*
 * Holds one warehouse record parsed by Gson, keeping every value except id as the raw JSON String.
 * Fields are bound by annotation key and only read through the getters. A missing key leaves its
 * field null, or 0 for id, and no value is checked or converted here.
 */
package com.elbenia.yanxuan.network.entity;

import com.google.gson.annotations.SerializedName;

public class WareHouse {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("address")
    private String address;
    @SerializedName("note")
    private String note;
    /**
     * create_date, modify_date and update_time are three separate Strings, and nothing here parses
     * them or relates them to each other.
     */
    @SerializedName("create_date")
    private String create_date;
    @SerializedName("modify_date")
    private String modify_date;
    @SerializedName("code")
    private String code;
    @SerializedName("contact_name")
    private String contact_name;
    /**
     * contact_phone and contact_mobile are read from two different keys and stored independently.
     * Either one can be null while the other is set.
     */
    @SerializedName("contact_phone")
    private String contact_phone;
    @SerializedName("contact_mobile")
    private String contact_mobile;
    @SerializedName("type_name")
    private String type_name;
    @SerializedName("province")
    private String province;
    @SerializedName("area_name")
    private String area_name;
    @SerializedName("update_time")
    private String update_time;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCode() {
        return code;
    }

    public String getNote() {
        return note;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getModify_date() {
        return modify_date;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public String getType_name() {
        return type_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getProvince() {
        return province;
    }

}
