/*
 * Holds a class_id and class_name with an optional list of BussinessTypeChild entries, and moves
 * them through a Parcel. The child list is guarded by a presence byte: 0 for null, or 1 written
 * before the list. Null and empty lists therefore each come back unchanged after the round trip.
 */
package com.app.dpw.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.dpw.bean.BussinessTypeChild;

import java.util.ArrayList;
import java.util.List;

public class BussinessType implements Parcelable {

    public String class_id;
    public String class_name;
    public List<BussinessTypeChild> child;

    public BussinessType() {
    }

    protected BussinessType(Parcel in) {
        this.class_id = in.readString();
        this.class_name = in.readString();
        // Reads the presence byte written by writeToParcel. A value of 1 means readList fills a
        // new ArrayList; any other value leaves child null.
        if (in.readByte() == 1) {
            this.child = new ArrayList<BussinessTypeChild>();
            in.readList(this.child, BussinessTypeChild.class.getClassLoader());
        } else {
            this.child = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.class_id);
        dest.writeString(this.class_name);
        if (child == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.child);
        }
    }

    public static final Creator<BussinessType> CREATOR = new Creator<BussinessType>() {
        @Override
        public BussinessType createFromParcel(Parcel source) {
            return new BussinessType(source);
        }

        @Override
        public BussinessType[] newArray(int size) {
            return new BussinessType[size];
        }
    };
}
