/*
 * Groups two Gson-parsed coupon lists from the keys uselist and nouselist. Each getter returns the
 * stored list itself or null if the key was absent.
 */
package com.elbenia.yanxuan.network.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CouponData {

    @SerializedName("uselist")
    private ArrayList<Coupon> uselist;
    @SerializedName("nouselist")
    private ArrayList<Coupon> nouselist;

    /**
     * Returns the live list, so a caller that changes it changes this object's state.
     */
    public ArrayList<Coupon> getUseList() {
        return uselist;
    }

    public ArrayList<Coupon> getNoUseList() {
        return nouselist;
    }
}
