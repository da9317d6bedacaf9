/*
 * Holds one user address that can be filled in two ways. Gson fills it from JSON by annotation
 * key, and Android rebuilds it from a Parcel. The three id and name pairs for province, city and
 * area are stored side by side, and nothing keeps each id consistent with its name. Parcel round
 * trips go through writeToParcel and the protected Parcel constructor that CREATOR calls, and both
 * handle all sixteen fields in their declaration order.
 */
package com.elbenia.yanxuan.network.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserAddress implements Parcelable {

    @SerializedName("addressid")
    private int addressid;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("userid")
    private int userid;
    @SerializedName("provinceid")
    private int provinceid;
    @SerializedName("province")
    private String province;
    @SerializedName("cityid")
    private int cityid;
    @SerializedName("city")
    private String city;
    @SerializedName("areaid")
    private int areaid;
    @SerializedName("area")
    private String area;
    @SerializedName("address")
    private String address;
    @SerializedName("is_default")
    private int is_default;
    @SerializedName("sort")
    private int sort;
    @SerializedName("status")
    private int status;
    /**
     * Unlike the String timestamps in the other entity classes, both times are ints, so the JSON
     * must supply numbers here or the whole parse fails.
     */
    @SerializedName("create_time")
    private int create_time;
    @SerializedName("update_time")
    private int update_time;

    public int getAddressid() {
        return addressid;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getUserid() {
        return userid;
    }

    public int getProvinceid() {
        return provinceid;
    }

    public String getProvince() {
        return province;
    }

    public int getCityid() {
        return cityid;
    }

    public String getCity() {
        return city;
    }

    public int getAreaid() {
        return areaid;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public int getIs_default() {
        return is_default;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getUpdate_time() {
        return update_time;
    }

    /**
     * Reads the sixteen values in the same order and with the same types that writeToParcel writes
     * them. This works because the parcel records no field names, only positions. If one side gets
     * a field inserted or reordered, every value after it is shifted onto the wrong field.
     */
    protected UserAddress(Parcel in) {
        addressid = in.readInt();
        name = in.readString();
        phone = in.readString();
        userid = in.readInt();
        provinceid = in.readInt();
        province = in.readString();
        cityid = in.readInt();
        city = in.readString();
        areaid = in.readInt();
        area = in.readString();
        address = in.readString();
        is_default = in.readInt();
        sort = in.readInt();
        status = in.readInt();
        create_time = in.readInt();
        update_time = in.readInt();
    }

    /**
     * Android finds this static CREATOR by name to rebuild an instance from a Parcel. newArray
     * only returns an array of nulls.
     */
    public static final Creator<UserAddress> CREATOR = new Creator<UserAddress>() {
        @Override
        public UserAddress createFromParcel(Parcel in) {
            return new UserAddress(in);
        }

        @Override
        public UserAddress[] newArray(int size) {
            return new UserAddress[size];
        }
    };

    /**
     * Returning 0 reports that no file descriptors or other special objects are written into the
     * parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order, from addressid through update_time. The constructor
     * reads them back in the same order, so any new field must be added at the matching position
     * in both methods. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(addressid);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeInt(userid);
        dest.writeInt(provinceid);
        dest.writeString(province);
        dest.writeInt(cityid);
        dest.writeString(city);
        dest.writeInt(areaid);
        dest.writeString(area);
        dest.writeString(address);
        dest.writeInt(is_default);
        dest.writeInt(sort);
        dest.writeInt(status);
        dest.writeInt(create_time);
        dest.writeInt(update_time);
    }
}
