/*
 * Holds a summary of counts that Gson fills from a JSON response through the serialized names. It
 * exposes them only through getters, and a key missing from the JSON leaves its field at 0.
 */
package com.elbenia.yanxuan.network.entity;

import com.google.gson.annotations.SerializedName;

public class Achievement {

    //获取成交UKnow数量
    @SerializedName("benefit_num")
    private int benefit_num;
    //共计获取成交推荐UKnow数量
    @SerializedName("recommend_benefit_num")
    private int recommend_benefit_num;
    //共计获取推荐人数
    @SerializedName("recommend_kol_num")
    private int recommend_kol_num;
    //累计获取UKnow数量
    @SerializedName("self_num")
    private int self_num;
    /**
     * Unlike the four int counters above, total is a double, so a fractional JSON number survives
     * here.
     */
    @SerializedName("total")
    private double total;

    public int getBenefit_num() {
        return benefit_num;
    }

    public int getRecommend_benefit_num() {
        return recommend_benefit_num;
    }

    public int getRecommend_kol_num() {
        return recommend_kol_num;
    }

    public int getSelf_num() {
        return self_num;
    }

    public double getTotal() {
        return total;
    }
}
