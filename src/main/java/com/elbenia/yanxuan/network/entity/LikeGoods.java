/*
 * Holds one product record for a list, filled by Gson from JSON, with read-only getters. Its keys
 * largely match GoodsInfo, but it has no leader, common, benefit or warehouse fields. Its types
 * differ in two places: imglist is a single string and comment is an int. Missing keys leave 0 or
 * null, and prices stay raw strings.
 */
package com.elbenia.yanxuan.network.entity;

import com.google.gson.annotations.SerializedName;

public class LikeGoods {

    @SerializedName("productid")
    private int productid;
    @SerializedName("erpid")
    private String erpid;
    @SerializedName("title")
    private String title;
    @SerializedName("thumb")
    private String thumb;
    /**
     * Every price field in this class is a String, so arithmetic needs an explicit parse first.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("salesnum")
    private int salesnum;
    @SerializedName("stock")
    private int stock;
    @SerializedName("description")
    private String description;
    @SerializedName("content")
    private String content;
    /**
     * A single string, not a list as in GoodsInfo. A response that sends a JSON array for this key
     * would not parse into this field.
     */
    @SerializedName("imglist")
    private String imglist;
    @SerializedName("sort")
    private int sort;
    @SerializedName("status")
    private int status;
    @SerializedName("create_time")
    private String create_time;
    @SerializedName("update_time")
    private String update_time;
    @SerializedName("is_delete")
    private int is_delete;
    /**
     * An int, so only whole-number weights fit. CartGoods keeps weight as a string.
     */
    @SerializedName("weight")
    private int weight;
    @SerializedName("package_point")
    private String package_point;
    @SerializedName("sales_point")
    private String sales_point;
    @SerializedName("purchase_price")
    private String purchase_price;
    @SerializedName("sales_price")
    private String sales_price;
    @SerializedName("category_name")
    private String category_name;
    @SerializedName("origin_area")
    private String origin_area;
    @SerializedName("code")
    private String code;
    /**
     * is_new and is_alone stay as strings, so callers test them with text comparison.
     */
    @SerializedName("is_new")
    private String is_new;
    @SerializedName("note")
    private String note;
    @SerializedName("simple_name")
    private String simple_name;
    @SerializedName("tax_rate")
    private String tax_rate;
    @SerializedName("tax_no")
    private String tax_no;
    @SerializedName("supplier_outerid")
    private String supplier_outerid;
    @SerializedName("country")
    private String country;
    @SerializedName("name")
    private String name;
    /**
     * An int here, while GoodsInfo maps the same key to a string. Callers moving data between the
     * two must convert.
     */
    @SerializedName("comment")
    private int comment;
    @SerializedName("is_alone")
    private String is_alone;
    /**
     * Kept as one raw string, with no parsing of any inner structure.
     */
    @SerializedName("skus")
    private String skus;
    /**
     * Three role prices kept as strings. Which one applies to a user is decided outside this
     * class.
     */
    @SerializedName("role_one_price")
    private String role_one_price;
    @SerializedName("role_two_price")
    private String role_two_price;
    @SerializedName("role_three_price")
    private String role_three_price;
    /**
     * A string even though it reads as a count, so numeric use needs parsing.
     */
    @SerializedName("evaluatenum")
    private String evaluatenum;

    public int getProductid() {
        return productid;
    }

    public String getErpid() {
        return erpid;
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

    public int getSalesnum() {
        return salesnum;
    }

    public int getStock() {
        return stock;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the raw string. Splitting it into separate image URLs, if needed, is up to the
     * caller.
     */
    public String getImglist() {
        return imglist;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public int getWeight() {
        return weight;
    }

    public String getPackage_point() {
        return package_point;
    }

    public String getSales_point() {
        return sales_point;
    }

    public String getPurchase_price() {
        return purchase_price;
    }

    public String getSales_price() {
        return sales_price;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getOrigin_area() {
        return origin_area;
    }

    public String getCode() {
        return code;
    }

    public String getIs_new() {
        return is_new;
    }

    public String getNote() {
        return note;
    }

    public String getSimple_name() {
        return simple_name;
    }

    public String getTax_rate() {
        return tax_rate;
    }

    public String getTax_no() {
        return tax_no;
    }

    public String getSupplier_outerid() {
        return supplier_outerid;
    }

    public String getCountry() {
        return country;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the int comment value, which is 0 when the key is missing.
     */
    public int getComment() {
        return comment;
    }

    public String getIs_alone() {
        return is_alone;
    }

    public String getSkus() {
        return skus;
    }

    public String getRole_one_price() {
        return role_one_price;
    }

    public String getRole_two_price() {
        return role_two_price;
    }

    public String getRole_three_price() {
        return role_three_price;
    }

    public String getEvaluatenum() {
        return evaluatenum;
    }
}
