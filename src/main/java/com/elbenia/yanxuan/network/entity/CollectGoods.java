/*
 * Adds an int read from the JSON key rec_id to the inherited SimpleGoods type. Gson fills this
 * field along with the serialized fields of the superclass.
 */
package com.elbenia.yanxuan.network.entity;

import com.google.gson.annotations.SerializedName;

public class CollectGoods extends SimpleGoods {

    @SerializedName("rec_id")
    private int mRecId;

    public int getRecId() {
        return mRecId;
    }
}
