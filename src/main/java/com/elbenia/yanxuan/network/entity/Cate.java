/*
 * Holds one category node that Gson fills from JSON, plus a local selection flag for the UI. It
 * travels between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * handle the same seven fields in the same order. is_tag is parceled but has no getter.
 */
package com.elbenia.yanxuan.network.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Cate implements Parcelable {

    @SerializedName("tagid")
    private int tagid;
    @SerializedName("parentid")
    private int parentid;
    @SerializedName("tagname")
    private String tagname;
    @SerializedName("thumb")
    private String thumb;
    @SerializedName("deep")
    private int deep;
    @SerializedName("is_tag")
    private int is_tag;
    /**
     * Not mapped by a SerializedName and defaulting to false after parsing. It changes through
     * setSelected and survives parceling.
     */
    private boolean isSelected;

    public int getTagid() {
        return tagid;
    }

    public int getParentid() {
        return parentid;
    }

    public String getTagname() {
        return tagname;
    }

    public String getThumb() {
        return thumb;
    }

    public int getDeep() {
        return deep;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Must read in the same order writeToParcel writes: tagid, parentid, tagname, thumb, deep,
     * is_tag, then the selection byte. A mismatch makes every later field read the wrong slot.
     */
    protected Cate(Parcel in) {
        tagid = in.readInt();
        parentid = in.readInt();
        tagname = in.readString();
        thumb = in.readString();
        deep = in.readInt();
        is_tag = in.readInt();
        isSelected = in.readByte() != 0;
    }

    /**
     * The last byte is 1 for selected and 0 otherwise, and the constructor turns any non-zero byte
     * back into true. The flags argument is unused.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(tagid);
        parcel.writeInt(parentid);
        parcel.writeString(tagname);
        parcel.writeString(thumb);
        parcel.writeInt(deep);
        parcel.writeInt(is_tag);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this static CREATOR to rebuild Cate objects and arrays from a Parcel.
     */
    public static final Creator<Cate> CREATOR = new Creator<Cate>() {
        @Override
        public Cate createFromParcel(Parcel in) {
            return new Cate(in);
        }

        @Override
        public Cate[] newArray(int size) {
            return new Cate[size];
        }
    };


}
