/*
 * Maps one JSON record with four keys (activityid, catid, title, start_time) onto read-only fields
 * through Gson. start_time is kept as the raw string, with no date parsing, and missing keys leave
 * 0 or null.
 */
package com.elbenia.yanxuan.network.entity;

import com.google.gson.annotations.SerializedName;

public class ActivityByCate {

    @SerializedName("activityid")
    private int activityid;
    @SerializedName("catid")
    private int catid;
    @SerializedName("title")
    private String title;
    @SerializedName("start_time")
    private String start_time;

    public int getActivityid() {
        return activityid;
    }

    public int getCatid() {
        return catid;
    }

    public String getTitle() {
        return title;
    }

    public String getStart_time() {
        return start_time;
    }
}
