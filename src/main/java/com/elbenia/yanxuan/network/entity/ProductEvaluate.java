/*
 * Holds one product evaluation that Gson parses from JSON, including the reviewer's phone and head
 * values and a list of image strings. Each field is bound by its annotation key, and the class
 * only exposes read access to the parsed values. Missing keys leave ints at 0 and Strings or the
 * list at null. Because of that, a 0 from getStar or getStatus can mean either that the key was
 * absent or that the value really was zero.
 */
package com.elbenia.yanxuan.network.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductEvaluate {

    @SerializedName("id")
    private int id;
    @SerializedName("opid")
    private int opid;
    @SerializedName("orderid")
    private String orderid;
    @SerializedName("parentid")
    private int parentid;
    @SerializedName("productid")
    private int productid;
    @SerializedName("userid")
    private int userid;
    @SerializedName("star")
    private int star;
    @SerializedName("content")
    private String content;
    @SerializedName("status")
    private int status;
    @SerializedName("update_time")
    private String update_time;
    @SerializedName("create_time")
    private String create_time;
    @SerializedName("is_delete")
    private int is_delete;
    @SerializedName("phone")
    private String phone;
    @SerializedName("head")
    private String head;
    /**
     * Gson fills this from a JSON array of strings and leaves it null if the key is absent.
     * getImglist hands out this same list object, so a caller that changes it changes this
     * evaluation's list.
     */
    @SerializedName("imglist")
    private List<String> imglist;

    public int getId() {
        return id;
    }

    public int getOpid() {
        return opid;
    }

    public String getOrderid() {
        return orderid;
    }

    public int getParentid() {
        return parentid;
    }

    public int getProductid() {
        return productid;
    }

    public int getUserid() {
        return userid;
    }

    public int getStar() {
        return star;
    }

    public List<String> getImglist() {
        return imglist;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public String getPhone() {
        return phone;
    }

    public String getHead() {
        return head;
    }
}
