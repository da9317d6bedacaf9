/*
 * Holds one coupon parsed by Gson and flattens it to a Parcel so it can be handed between screens.
 * writeToParcel and the Parcel constructor must stay in step: fields are written and read back in
 * the same order and with the same types, one int, four strings, then two longs.
 */
package com.elbenia.yanxuan.network.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 优惠券。选券界面用 Intent 传递它，所以是 Parcelable。
 */
public class Coupon implements Parcelable {

    @SerializedName("couponid")
    private int couponid;
    @SerializedName("ticketid")
    private String ticketid;
    @SerializedName("title")
    private String title;
    @SerializedName("price")
    private String price;
    @SerializedName("content")
    private String content;
    /**
     * 有效期起止，单位为秒
     */
    @SerializedName("starttime")
    private long starttime;
    @SerializedName("endtime")
    private long endtime;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, so a new field has to go in
     * at the same position in both methods, or every value read after it comes out wrong.
     */
    protected Coupon(Parcel in) {
        couponid = in.readInt();
        ticketid = in.readString();
        title = in.readString();
        price = in.readString();
        content = in.readString();
        starttime = in.readLong();
        endtime = in.readLong();
    }

    /**
     * Android looks this field up by name when it unparcels a Coupon, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(couponid);
        dest.writeString(ticketid);
        dest.writeString(title);
        dest.writeString(price);
        dest.writeString(content);
        dest.writeLong(starttime);
        dest.writeLong(endtime);
    }

    public int getCouponid() {
        return couponid;
    }

    public String getTicketid() {
        return ticketid;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getContent() {
        return content;
    }

    public long getStarttime() {
        return starttime;
    }

    public long getEndtime() {
        return endtime;
    }
}
