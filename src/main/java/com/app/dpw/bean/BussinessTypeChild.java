package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A sub-category of a shop business category (shop.bean.BussinessType.child).
 */
public class BussinessTypeChild implements Parcelable {

    public String class_id;
    public String class_name;

    public BussinessTypeChild() {
    }

    protected BussinessTypeChild(Parcel in) {
        class_id = in.readString();
        class_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(class_id);
        dest.writeString(class_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BussinessTypeChild> CREATOR = new Creator<BussinessTypeChild>() {
        @Override
        public BussinessTypeChild createFromParcel(Parcel in) {
            return new BussinessTypeChild(in);
        }

        @Override
        public BussinessTypeChild[] newArray(int size) {
            return new BussinessTypeChild[size];
        }
    };
}
