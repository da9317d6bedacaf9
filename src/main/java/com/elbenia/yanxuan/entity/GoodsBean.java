/*
 * Carries a cart item's checked state, set first by the constructor's isChecked argument and later
 * through setIsChecked.
 */
package com.elbenia.yanxuan.entity;

/**
 * 购物车分组下的商品，只在 ShopCartFragment 的示例数据里用到
 */
public class GoodsBean {

    private boolean isChecked;

    public GoodsBean(String id, String name, String imageUrl, String desc, double price, double discountPrice,
                     int count, int position, boolean isChecked, boolean isEditing) {
        this.isChecked = isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
