/*
 * Holds one product line of an order, parsed by Gson and parcelled either on its own or inside the
 * lists of Order and SuborderBean. Its two ids do different jobs, and CommentActivity sends both
 * of them when it posts a review. writeToParcel and the Parcel constructor go through the nine
 * fields in one fixed order, two ints, three strings, an int and three strings, and that shared
 * order is what lets the bytes be read back.
 */
package com.elbenia.yanxuan.network.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 订单里的一件商品。Route.toBack 用 Intent 传递它，所以是 Parcelable。
 */
public class ProductBean implements Parcelable {

    /**
     * 订单商品记录的 id（退货的 order_product_id、评价的 opid）
     */
    @SerializedName("id")
    private int id;
    /**
     * 商品 id
     */
    @SerializedName("productid")
    private int productid;
    @SerializedName("orderid")
    private String orderid;
    @SerializedName("product_title")
    private String product_title;
    /**
     * A relative path, which CommentActivity puts after an image host before loading it with
     * Glide.
     */
    @SerializedName("thumb")
    private String thumb;
    /**
     * The quantity is parsed as an int, while money, total and original_total stay strings as
     * sent, so any arithmetic on them has to parse them first.
     */
    @SerializedName("number")
    private int number;
    @SerializedName("money")
    private String money;
    @SerializedName("total")
    private String total;
    @SerializedName("original_total")
    private String original_total;

    protected ProductBean(Parcel in) {
        id = in.readInt();
        productid = in.readInt();
        orderid = in.readString();
        product_title = in.readString();
        thumb = in.readString();
        number = in.readInt();
        money = in.readString();
        total = in.readString();
        original_total = in.readString();
    }

    /**
     * Used by Order and SuborderBean through createTypedArrayList as well as for single extras, so
     * it must stay public, static and named CREATOR.
     */
    public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
        @Override
        public ProductBean createFromParcel(Parcel in) {
            return new ProductBean(in);
        }

        @Override
        public ProductBean[] newArray(int size) {
            return new ProductBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(productid);
        dest.writeString(orderid);
        dest.writeString(product_title);
        dest.writeString(thumb);
        dest.writeInt(number);
        dest.writeString(money);
        dest.writeString(total);
        dest.writeString(original_total);
    }

    public int getId() {
        return id;
    }

    public int getProductid() {
        return productid;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getProduct_title() {
        return product_title;
    }

    public String getThumb() {
        return thumb;
    }

    public int getNumber() {
        return number;
    }

    public String getMoney() {
        return money;
    }

    public String getTotal() {
        return total;
    }

    public String getOriginal_total() {
        return original_total;
    }
}
