package com.elbenia.yanxuan.entity;

/**
 * 购物车分组（店铺），只在 ShopCartFragment 的示例数据里用到
 */
public class StoreBean {

    private String id;
    private String name;
    private boolean isChecked;
    private boolean isEditing;

    public StoreBean(String id, String name, boolean isChecked, boolean isEditing) {
        this.id = id;
        this.name = name;
        this.isChecked = isChecked;
        this.isEditing = isEditing;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
