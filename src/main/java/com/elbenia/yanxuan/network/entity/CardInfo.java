/*
 * Gson model of a bound bank card that also travels between screens as a Parcelable. writeToParcel
 * and the Parcel constructor handle the six strings in one fixed order: bank, type, number,
 * cardnum, realname, phone. Adding or moving a field means changing both in step, or values land
 * in the wrong fields after unparcelling.
 */
package com.elbenia.yanxuan.network.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 会员绑定的银行卡。Route.toCardInfo 用 Intent 传递它，所以是 Parcelable。
 */
public class CardInfo implements Parcelable {

    @SerializedName("bank")
    private String bank;
    @SerializedName("type")
    private String type;
    /**
     * 卡号尾号
     */
    @SerializedName("number")
    private String number;
    @SerializedName("cardnum")
    private String cardnum;
    @SerializedName("realname")
    private String realname;
    @SerializedName("phone")
    private String phone;

    /**
     * Protected, so instances come from Gson or from CREATOR; its reads must mirror the order of
     * the writes in writeToParcel.
     */
    protected CardInfo(Parcel in) {
        bank = in.readString();
        type = in.readString();
        number = in.readString();
        cardnum = in.readString();
        realname = in.readString();
        phone = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<CardInfo> CREATOR = new Creator<CardInfo>() {
        @Override
        public CardInfo createFromParcel(Parcel in) {
            return new CardInfo(in);
        }

        @Override
        public CardInfo[] newArray(int size) {
            return new CardInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcelled data holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bank);
        dest.writeString(type);
        dest.writeString(number);
        dest.writeString(cardnum);
        dest.writeString(realname);
        dest.writeString(phone);
    }

    public String getBank() {
        return bank;
    }

    public String getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }

    public String getCardnum() {
        return cardnum;
    }

    public String getRealname() {
        return realname;
    }

    public String getPhone() {
        return phone;
    }
}
