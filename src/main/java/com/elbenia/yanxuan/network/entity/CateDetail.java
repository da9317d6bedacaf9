/*
 * Gson maps a category detail reply onto this object: the top-level "cate" object becomes a
 * CateBean holding a header image path and a title, and "data" becomes the list of goods shown
 * under it. Fields are only read through getters, and nothing here changes them after parsing.
 */
package com.elbenia.yanxuan.network.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 分类详情（ApiCateDetail）：分类头图与标题，以及分类下的商品
 */
public class CateDetail {

    @SerializedName("cate")
    private CateBean cate;
    /**
     * Stays null if the reply has no "data" key, because Gson leaves a missing field at its
     * default.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public CateBean getCate() {
        return cate;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class CateBean {
        @SerializedName("thumb")
        private String thumb;
        @SerializedName("title")
        private String title;

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class DataBean {
        @SerializedName("productid")
        private int productid;
        @SerializedName("title")
        private String title;
        @SerializedName("price")
        private String price;
        /**
         * Kept as the string the reply sends, like price, so no rounding or arithmetic happens in
         * this class.
         */
        @SerializedName("sales_price")
        private String sales_price;
        @SerializedName("cate_thumb")
        private String cate_thumb;

        public int getProductid() {
            return productid;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getSales_price() {
            return sales_price;
        }

        public String getCate_thumb() {
            return cate_thumb;
        }
    }
}
