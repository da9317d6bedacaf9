/*
 * Holds one reason entry parsed by Gson, with an id, a name, a catid, a value, a sort order, a
 * status and a min/max pair. Values are only read back through the getters.
 */
package com.elbenia.yanxuan.network.entity;

import com.google.gson.annotations.SerializedName;

public class Reason {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("catid")
    private int catid;
    @SerializedName("value")
    private String value;
    @SerializedName("sort")
    private int sort;
    @SerializedName("status")
    private int status;
    /**
     * min and max are Strings, so comparing them numerically needs parsing first, and nothing here
     * checks that min is below max.
     */
    @SerializedName("min")
    private String min;
    @SerializedName("max")
    private String max;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCatid() {
        return catid;
    }

    public String getValue() {
        return value;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }
}
