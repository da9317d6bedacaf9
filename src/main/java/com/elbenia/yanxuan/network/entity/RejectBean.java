/*
 * Holds one reject record that can be filled in two ways. Gson fills it from JSON by annotation
 * key, and Android rebuilds it from a Parcel, for example when an object is passed between
 * components. Parcel round trips go through writeToParcel and the protected Parcel constructor,
 * which CREATOR calls. Those two methods must handle the twelve fields in the same order and with
 * the same int or String type. This order is not the order in which the fields are declared.
 */
package com.elbenia.yanxuan.network.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RejectBean implements Parcelable {

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel, and a Parcelable class
     * needs this field under exactly this name. newArray only allocates an array of nulls for the
     * given size.
     */
    public static final Creator<RejectBean> CREATOR = new Creator<RejectBean>() {
        @Override
        public RejectBean createFromParcel(Parcel in) {
            return new RejectBean(in);
        }

        @Override
        public RejectBean[] newArray(int size) {
            return new RejectBean[size];
        }
    };

    /**
     * Returning 0 reports that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @SerializedName("id")
    private int id;
    @SerializedName("zfb_account")
    private String zfb_account;
    @SerializedName("userid")
    private int userid;
    @SerializedName("order_product_id")
    private int order_product_id;
    @SerializedName("orderid")
    private String orderid;
    @SerializedName("reason")
    private int reason;
    @SerializedName("number")
    private int number;
    @SerializedName("info")
    private String info;
    @SerializedName("status")
    private int status;
    @SerializedName("total")
    private String total;
    @SerializedName("origin_total")
    private String origin_total;
    @SerializedName("thumb")
    private String thumb;

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. If only one side
     * swapped origin_total and total, both are Strings, so nothing would fail, but the two amounts
     * would silently trade places. If a readInt were swapped with a readString instead, every
     * value after that point would be misread.
     */
    protected RejectBean(Parcel in) {
        id = in.readInt();
        orderid = in.readString();
        origin_total = in.readString();
        total = in.readString();
        zfb_account = in.readString();
        reason = in.readInt();
        number = in.readInt();
        userid = in.readInt();
        status = in.readInt();
        order_product_id = in.readInt();
        thumb = in.readString();
        info = in.readString();
    }

    /**
     * Writes id, orderid, origin_total, total, zfb_account, reason, number, userid, status,
     * order_product_id, thumb and then info. The constructor depends on this sequence, so adding a
     * field means adding it at the same position on both sides. The flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(orderid);
        dest.writeString(origin_total);
        dest.writeString(total);
        dest.writeString(zfb_account);
        dest.writeInt(reason);
        dest.writeInt(number);
        dest.writeInt(userid);
        dest.writeInt(status);
        dest.writeInt(order_product_id);
        dest.writeString(thumb);
        dest.writeString(info);
    }

    public int getId() {
        return id;
    }

    public String getOrderid() {
        return orderid;
    }

    public int getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }

    public String getOrigin_total() {
        return origin_total;
    }

    public String getTotal() {
        return total;
    }

    public String getZfb_account() {
        return zfb_account;
    }

    public int getNumber() {
        return number;
    }

    public int getUserid() {
        return userid;
    }

    public int getOrder_product_id() {
        return order_product_id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getInfo() {
        return info;
    }
}
