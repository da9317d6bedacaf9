package com.elbenia.yanxuan.entity;

/**
 * 购物车分组下的商品，只在 ShopCartFragment 的示例数据里用到
 */
public class GoodsBean {

    private String id;
    private String name;
    private String imageUrl;
    /** 规格描述，例如 "均码，红色" */
    private String desc;
    private double price;
    private double discountPrice;
    private int count;
    private int position;
    private boolean isChecked;
    private boolean isEditing;

    public GoodsBean(String id, String name, String imageUrl, String desc, double price, double discountPrice,
                     int count, int position, boolean isChecked, boolean isEditing) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.desc = desc;
        this.price = price;
        this.discountPrice = discountPrice;
        this.count = count;
        this.position = position;
        this.isChecked = isChecked;
        this.isEditing = isEditing;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
