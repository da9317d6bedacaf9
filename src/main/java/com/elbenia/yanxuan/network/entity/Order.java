/*
 * Gson fills an order from the reply: a numeric status and its display name, money amounts as
 * strings, the receiver's address, shipping and invoice details, the order's own products and any
 * suborders. The Parcelable code writes the eighteen scalar fields first and the two lists last
 * with writeTypedList, and the Parcel constructor reads them back in that same sequence. Each list
 * element is rebuilt with the CREATOR of ProductBean or SuborderBean. Amounts stay strings the
 * whole way through, so no rounding happens here.
 */
package com.elbenia.yanxuan.network.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 订单（订单列表、订单详情、业绩列表）。Route 用 Intent 传递它，所以是 Parcelable。
 */
public class Order implements Parcelable {

    @SerializedName("orderid")
    private String orderid;
    /**
     * 1 待支付，2 待发货，3 待收货，4 待评价，5 已完成，9 已取消
     */
    @SerializedName("status")
    private int status;
    /**
     * Display text sent next to the numeric status, and nothing in this class derives one from the
     * other, so a change to the shown label needs no code change here.
     */
    @SerializedName("statusName")
    private String statusName;
    @SerializedName("total")
    private String total;
    @SerializedName("create_time")
    private String create_time;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("province")
    private String province;
    @SerializedName("city")
    private String city;
    @SerializedName("area")
    private String area;
    @SerializedName("address")
    private String address;
    @SerializedName("express_name")
    private String express_name;
    @SerializedName("mail_no")
    private String mail_no;
    @SerializedName("invoiceType")
    private String invoiceType;
    @SerializedName("post_fee")
    private String post_fee;
    @SerializedName("real_money")
    private String real_money;
    @SerializedName("wait_money")
    private String wait_money;
    /**
     * CommentActivity gives each of these products a rating block first, then adds the products of
     * every suborder after them.
     */
    @SerializedName("product")
    private List<ProductBean> product;
    /**
     * Each SuborderBean carries its own product list, and when this order is parcelled those
     * nested products go through ProductBean.CREATOR.
     */
    @SerializedName("suborder")
    private List<SuborderBean> suborder;

    /**
     * Mirrors writeToParcel one field at a time: one string, the int status, sixteen more strings,
     * then product and suborder. A list that was null when written comes back null, because
     * writeTypedList records a length of -1 for it and createTypedArrayList returns null for that
     * length.
     */
    protected Order(Parcel in) {
        orderid = in.readString();
        status = in.readInt();
        statusName = in.readString();
        total = in.readString();
        create_time = in.readString();
        nickname = in.readString();
        name = in.readString();
        phone = in.readString();
        province = in.readString();
        city = in.readString();
        area = in.readString();
        address = in.readString();
        express_name = in.readString();
        mail_no = in.readString();
        invoiceType = in.readString();
        post_fee = in.readString();
        real_money = in.readString();
        wait_money = in.readString();
        product = in.createTypedArrayList(ProductBean.CREATOR);
        suborder = in.createTypedArrayList(SuborderBean.CREATOR);
    }

    /**
     * Android finds this field by name when it unparcels an Order extra, such as
     * getParcelableExtra("order") in CommentActivity.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderid);
        dest.writeInt(status);
        dest.writeString(statusName);
        dest.writeString(total);
        dest.writeString(create_time);
        dest.writeString(nickname);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(address);
        dest.writeString(express_name);
        dest.writeString(mail_no);
        dest.writeString(invoiceType);
        dest.writeString(post_fee);
        dest.writeString(real_money);
        dest.writeString(wait_money);
        // The lists go after every scalar, so a new scalar field must sit at the matching spot in
        // the constructor too, or the list data will be read as that field.
        dest.writeTypedList(product);
        dest.writeTypedList(suborder);
    }

    public String getOrderid() {
        return orderid;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTotal() {
        return total;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getNickname() {
        return nickname;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getExpress_name() {
        return express_name;
    }

    public String getMail_no() {
        return mail_no;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getPost_fee() {
        return post_fee;
    }

    public String getReal_money() {
        return real_money;
    }

    public String getWait_money() {
        return wait_money;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    public List<SuborderBean> getSuborder() {
        return suborder;
    }
}
