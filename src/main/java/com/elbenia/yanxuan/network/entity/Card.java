/*
 * Gson model of a bank card lookup reply, read-only after parsing. Its fields map to the bankname,
 * cardtype and cardname keys and stay null when a key is missing.
 */
package com.elbenia.yanxuan.network.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 按卡号查到的银行卡信息（ApiGetCardMsg）
 */
public class Card {

    @SerializedName("bankname")
    private String bankname;
    @SerializedName("cardtype")
    private String cardtype;
    @SerializedName("cardname")
    private String cardname;

    public String getBankname() {
        return bankname;
    }

    public String getCardtype() {
        return cardtype;
    }

    public String getCardname() {
        return cardname;
    }
}
