/*
 * Holds the uid and sid pair that Gson reads into the m-prefixed fields, which is possible only
 * because the annotations name the JSON keys.
 */
package com.elbenia.yanxuan.network.entity;

import com.google.gson.annotations.SerializedName;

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
