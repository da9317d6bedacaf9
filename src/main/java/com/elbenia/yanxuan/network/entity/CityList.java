/*
 * Maps one region record from JSON through Gson into read-only fields. Nothing is derived or
 * validated: the codes and center stay as strings, and status, sort, ratio and is_delete stay as
 * raw ints, with 0 when a key is missing. Its field set is the same as DistrictList.
 */
package com.elbenia.yanxuan.network.entity;

import com.google.gson.annotations.SerializedName;

public class CityList {

    @SerializedName("id")
    private int id;
    /**
     * Stored as given. This class does no lookup or linking between records by id and pid.
     */
    @SerializedName("pid")
    private int pid;
    /**
     * citycode and adcode are kept as strings, so any leading zeros in the JSON value stay as they
     * are.
     */
    @SerializedName("citycode")
    private String citycode;
    @SerializedName("adcode")
    private String adcode;
    @SerializedName("name")
    private String name;
    /**
     * The raw string from JSON. Any coordinates in it are not split or parsed here.
     */
    @SerializedName("center")
    private String center;
    @SerializedName("level")
    private String level;
    @SerializedName("ratio")
    private int ratio;
    @SerializedName("sort")
    private int sort;
    @SerializedName("status")
    private int status;
    @SerializedName("is_delete")
    private int is_delete;

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public String getCitycode() {
        return citycode;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getName() {
        return name;
    }

    public String getCenter() {
        return center;
    }

    public String getLevel() {
        return level;
    }

    public int getRatio() {
        return ratio;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_delete() {
        return is_delete;
    }
}
