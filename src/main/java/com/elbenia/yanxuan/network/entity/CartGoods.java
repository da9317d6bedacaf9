/*
 * Holds one cart line that Gson fills from JSON and that Android passes between components as a
 * Parcelable. The Parcel constructor and writeToParcel move all twenty fields in one fixed order,
 * so the two lists must stay in step. Some setters let callers change quantity, product, thumb,
 * price, title, weight and the local selection flag after parsing.
 */
package com.elbenia.yanxuan.network.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CartGoods implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("userid")
    private int userid;
    @SerializedName("productid")
    private int productid;
    @SerializedName("number")
    private int number;
    @SerializedName("create_time")
    private String create_time;
    @SerializedName("is_checked")
    private int is_checked;
    @SerializedName("update_time")
    private String update_time;
    @SerializedName("warehouse_code")
    private String warehouse_code;
    @SerializedName("thumb")
    private String thumb;
    @SerializedName("price")
    private String price;
    @SerializedName("title")
    private String title;
    @SerializedName("item_code")
    private String item_code;
    @SerializedName("country")
    private String country;
    @SerializedName("weight")
    private String weight;
    @SerializedName("stock")
    private int stock;
    @SerializedName("warehouse_name")
    private String warehouse_name;
    @SerializedName("reduce_id")
    private int reduce_id;
    @SerializedName("original")
    private String original;
    @SerializedName("original_total")
    private float original_total;
    /**
     * Local selection flag with no SerializedName, so Gson maps it only from a JSON key spelled
     * isChecked. It is separate from the int is_checked field and is carried across a Parcel as
     * one byte.
     */
    private boolean isChecked;


    /**
     * Gson and callers building a line by hand use this constructor, and then set fields through
     * the setters.
     */
    public CartGoods() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on only one side shifts every later read, for example handing a string slot to an
     * int. Strings written as null come back as null.
     */
    protected CartGoods(Parcel in) {
        id = in.readInt();
        userid = in.readInt();
        productid = in.readInt();
        number = in.readInt();
        create_time = in.readString();
        is_checked = in.readInt();
        update_time = in.readString();
        warehouse_code = in.readString();
        thumb = in.readString();
        price = in.readString();
        title = in.readString();
        item_code = in.readString();
        country = in.readString();
        weight = in.readString();
        stock = in.readInt();
        warehouse_name = in.readString();
        reduce_id = in.readInt();
        original = in.readString();
        original_total = in.readFloat();
        // A byte other than 0 means true. This mirrors the 1 or 0 written for isChecked.
        isChecked = in.readByte() != 0;
    }

    /**
     * Android's Parcelable contract looks up this static CREATOR to rebuild instances and arrays
     * when unparceling.
     */
    public static final Creator<CartGoods> CREATOR = new Creator<CartGoods>() {
        @Override
        public CartGoods createFromParcel(Parcel in) {
            return new CartGoods(in);
        }

        @Override
        public CartGoods[] newArray(int size) {
            return new CartGoods[size];
        }
    };

    public int getId() {
        return id;
    }

    /**
     * This changes only the local copy. Nothing here sends the new value back to the server.
     */
    public void setProductid(int productid) {
        this.productid = productid;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUserid() {
        return userid;
    }

    public int getProductid() {
        return productid;
    }

    public int getNumber() {
        return number;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getIs_checked() {
        return is_checked;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getWarehouse_code() {
        return warehouse_code;
    }

    public String getThumb() {
        return thumb;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getItem_code() {
        return item_code;
    }

    public String getCountry() {
        return country;
    }

    public String getWeight() {
        return weight;
    }

    public int getStock() {
        return stock;
    }

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public int getReduce_id() {
        return reduce_id;
    }

    public String getOriginal() {
        return original;
    }

    public float getOriginal_total() {
        return original_total;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Replaces the quantity with no check against stock, so a value above getStock or at or below
     * zero is kept as given.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(userid);
        parcel.writeInt(productid);
        parcel.writeInt(number);
        parcel.writeString(create_time);
        parcel.writeInt(is_checked);
        parcel.writeString(update_time);
        parcel.writeString(warehouse_code);
        parcel.writeString(thumb);
        parcel.writeString(price);
        parcel.writeString(title);
        parcel.writeString(item_code);
        parcel.writeString(country);
        parcel.writeString(weight);
        parcel.writeInt(stock);
        parcel.writeString(warehouse_name);
        parcel.writeInt(reduce_id);
        parcel.writeString(original);
        parcel.writeFloat(original_total);
        // A boolean has no direct Parcel write here, so it is stored as 1 for true and 0 for
        // false.
        parcel.writeByte((byte) (isChecked ? 1 : 0));
    }
}
