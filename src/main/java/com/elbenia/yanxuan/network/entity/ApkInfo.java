/*
 * Gson model holding the reply's "title" string, null when the key is absent.
 */
package com.elbenia.yanxuan.network.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 通知（ApiNotice），首页把 title 以 Toast 显示
 */
public class ApkInfo {

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
