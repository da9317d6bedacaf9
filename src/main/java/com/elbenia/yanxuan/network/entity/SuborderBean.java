/*
 * Holds one suborder parsed by Gson, with its own id, a total string and a product list. It is
 * parcelled inside Order's suborder list: writeToParcel writes the two strings and then the
 * products, and the Parcel constructor reads them back in that order.
 */
package com.elbenia.yanxuan.network.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 拆单后的子订单，随 Order 一起打包，所以也是 Parcelable。
 */
public class SuborderBean implements Parcelable {

    @SerializedName("orderid")
    private String orderid;
    @SerializedName("total")
    private String total;
    /**
     * CommentActivity appends these products after the order's own products, so each of them gets
     * its own rating block.
     */
    @SerializedName("product")
    private List<ProductBean> product;

    protected SuborderBean(Parcel in) {
        orderid = in.readString();
        total = in.readString();
        // Each element is rebuilt with ProductBean.CREATOR, and a list that was written as null
        // comes back null.
        product = in.createTypedArrayList(ProductBean.CREATOR);
    }

    public static final Creator<SuborderBean> CREATOR = new Creator<SuborderBean>() {
        @Override
        public SuborderBean createFromParcel(Parcel in) {
            return new SuborderBean(in);
        }

        @Override
        public SuborderBean[] newArray(int size) {
            return new SuborderBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderid);
        dest.writeString(total);
        dest.writeTypedList(product);
    }

    public String getOrderid() {
        return orderid;
    }

    public String getTotal() {
        return total;
    }

    public List<ProductBean> getProduct() {
        return product;
    }
}
