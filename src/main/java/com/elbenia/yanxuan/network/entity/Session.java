package com.elbenia.yanxuan.network.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The annotations map uid and sid onto the m-prefixed fields, and Gson ignores the Java names.
 */
public class Session {
    @SerializedName("uid")
    private int mUid;
    @SerializedName("sid")
    private String mSid;

    public int getUid() {
        return mUid;
    }

    public String getSid() {
        return mSid;
    }

}
