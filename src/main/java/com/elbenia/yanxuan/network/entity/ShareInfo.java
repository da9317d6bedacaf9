/*
 * Holds a product's share title and link, parsed by Gson as read-only strings.
 */
package com.elbenia.yanxuan.network.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 商品分享信息（ApiShareLink）
 */
public class ShareInfo {

    @SerializedName("title")
    private String title;
    @SerializedName("link")
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
