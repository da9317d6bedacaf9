/*
 * Maps a user wallet record from JSON through Gson into read-only fields. It holds two int ids and
 * six money amounts kept as strings. Nothing here adds the amounts up or checks that total matches
 * the parts.
 */
package com.elbenia.yanxuan.network.entity;

import com.google.gson.annotations.SerializedName;

public class MemberWallet {

    @SerializedName("id")
    private int id;
    /**
     * Money values are strings, so the server's decimal formatting is kept. Callers should parse
     * them before any arithmetic, ideally into a decimal type to avoid float rounding.
     */
    @SerializedName("use_money")
    private String use_money;
    @SerializedName("wait_money")
    private String wait_money;
    @SerializedName("percentage_money")
    private String percentage_money;
    @SerializedName("pay_money")
    private String pay_money;
    @SerializedName("recharge_money")
    private String recharge_money;
    /**
     * A string here, while Achievement maps its own total key to a double. The two are read
     * independently and are not compared here.
     */
    @SerializedName("total")
    private String total;
    /**
     * A missing key leaves 0.
     */
    @SerializedName("userid")
    private int userid;

    public int getId() {
        return id;
    }

    public String getUse_money() {
        return use_money;
    }

    public String getWait_money() {
        return wait_money;
    }

    public String getPercentage_money() {
        return percentage_money;
    }

    public String getPay_money() {
        return pay_money;
    }

    public String getRecharge_money() {
        return recharge_money;
    }

    public String getTotal() {
        return total;
    }

    public int getUserid() {
        return userid;
    }
}
