/*
 * Holds one product's detail record that Gson fills from JSON. Most prices, codes and flags come
 * in as strings, while counts such as stock and salesnum come in as ints. Two lists come in as
 * lists: images and tag names, plus a list of WareHouse objects. Every field is read-only through
 * plain getters, and a key missing from the JSON leaves 0 or null. Its field set is close to
 * LikeGoods, but imglist is a list here and a string there, and comment is a string here and an
 * int there.
 */
package com.elbenia.yanxuan.network.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsInfo {
    /**
     * 商品 code
     */
    @SerializedName("code")
    private String code;
    /**
     * 身份一售价
     */
    @SerializedName("role_one_price")
    private String role_one_price;
    /**
     * 身份二售价
     */
    @SerializedName("role_two_price")
    private String role_two_price;
    /**
     * 身份三售价
     */
    @SerializedName("role_three_price")
    private String role_three_price;
    /**
     * 大领导售价（团长价）
     */
    @SerializedName("leader_price")
    private String leader_price;
    /**
     * 采购价
     */
    @SerializedName("purchase_price")
    private String purchase_price;
    /**
     * 售价
     */
    @SerializedName("sales_price")
    private String sales_price;

    /**
     * 普通售价
     */
    @SerializedName("common_price")
    private String common_price;
    /**
     * 销售商售价
     */
    @SerializedName("benefit_price")
    private String benefit_price;

    /**
     * Plain string fields from here on are copied straight from JSON, with no trimming or format
     * checks.
     */
    @SerializedName("origin_area")
    private String origin_area;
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
    /**
     * is_new and is_alone are strings rather than ints or booleans, so callers compare them as
     * text.
     */
    @SerializedName("is_new")
    private String is_new;
    @SerializedName("name")
    private String name;
    @SerializedName("comment")
    private String comment;
    @SerializedName("is_alone")
    private String is_alone;
    /**
     * skus arrives as a single string. Any structure inside it is left unparsed here.
     */
    @SerializedName("skus")
    private String skus;
    /**
     * A string here although LikeGoods reads the same key as a string and comment as an int. Code
     * shared between the two must not assume one type.
     */
    @SerializedName("evaluatenum")
    private String evaluatenum;
    /**
     * productid, salesnum, stock, sort, status, is_delete and weight are ints, so the JSON values
     * must be whole numbers.
     */
    @SerializedName("productid")
    private int productid;
    @SerializedName("erpid")
    private String erpid;
    @SerializedName("title")
    private String title;
    @SerializedName("thumb")
    private String thumb;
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
    @SerializedName("package_point")
    private String package_point;
    @SerializedName("sales_point")
    private String sales_point;
    @SerializedName("category_name")
    private String category_name;
    /**
     * Parsed as a JSON array of strings. LikeGoods maps the same key to a single string, so the
     * two classes expect different response shapes.
     */
    @SerializedName("imglist")
    private List<String> imglist;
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
     * An int here, so a fractional weight in the JSON would not fit this field. CartGoods keeps
     * weight as a string.
     */
    @SerializedName("weight")
    private int weight;

    /**
     * 标签列表
     */
    @SerializedName("tagname")
    private List<String> tagname;
    /**
     * 仓库列表
     */
    @SerializedName("warehouse_list")
    private List<WareHouse> warehouse_list;
    /**
     * 是否关注直播
     */
    @SerializedName("live")
    private int live;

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

    /**
     * Price getters return the raw string, so callers must parse it before comparing or summing,
     * for example turning "12.50" into a number.
     */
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
     * Returns the stored list itself, not a copy. It is null when the key is absent.
     */
    public List<String> getImglist() {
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

    public String getComment() {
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

    /**
     * Returns the parsed list of tag strings, or null when the key is absent. HomeGoods reads the
     * same key as one string.
     */
    public List<String> getTagname() {
        return tagname;
    }

    public String getCommon_price() {
        return common_price;
    }

    public String getBenefit_price() {
        return benefit_price;
    }

    public String getLeader_price() {
        return leader_price;
    }

    /**
     * Returns the stored WareHouse list, not a copy. It is null when the response has no
     * warehouse_list key.
     */
    public List<WareHouse> getWarehouse_list() {
        return warehouse_list;
    }

    /**
     * Raw int from the live key. No meaning is applied to its values here.
     */
    public int getLive() {
        return live;
    }
}
