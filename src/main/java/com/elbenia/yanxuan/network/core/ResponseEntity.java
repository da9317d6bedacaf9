/*
 * Base for every reply type: Gson fills status, code and msg from the reply's top-level keys, and
 * each subclass adds its own payload fields such as data.
 */
package com.elbenia.yanxuan.network.core;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.entity.Status;

public abstract class ResponseEntity {

    @SerializedName("status")
    private Status mStatus;

    @SerializedName("code")
    private int code;

    @SerializedName("msg")
    private String msg;

    public Status getStatus() {
        return mStatus;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
