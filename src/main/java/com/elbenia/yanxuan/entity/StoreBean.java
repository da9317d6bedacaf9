/*
 * Carries a cart group's checked state, set by the constructor's isChecked argument and later
 * through setIsChecked.
 */
package com.elbenia.yanxuan.entity;

/**
 * 购物车分组（店铺），只在 ShopCartFragment 的示例数据里用到
 */
public class StoreBean {

    private boolean isChecked;

    public StoreBean(String id, String name, boolean isChecked, boolean isEditing) {
        this.isChecked = isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
