/*
 * Holds one product review as Gson parses it: the text, the reviewer's phone, the creation time as
 * a string, a star count and a list of picture paths, all read-only once parsed.
 */
package com.elbenia.yanxuan.network.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 商品评价
 */
public class EvaluateBean {

    @SerializedName("content")
    private String content;
    @SerializedName("phone")
    private String phone;
    @SerializedName("create_time")
    private String create_time;
    /**
     * 星级 0-5
     */
    @SerializedName("star")
    private int star;
    /**
     * 图片路径，拼在图片主机后面
     */
    @SerializedName("imglist")
    private List<String> imglist;

    public String getContent() {
        return content;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getStar() {
        return star;
    }

    /**
     * Null when the reply has no "imglist" key.
     */
    public List<String> getImglist() {
        return imglist;
    }
}
