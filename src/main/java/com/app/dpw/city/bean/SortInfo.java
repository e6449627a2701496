package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A sort order filter of the nearby listings: its label and the order value sent back.
 * Parceled as strings in the order name, order.
 */
public class SortInfo implements Parcelable {
    public String name;
    public String order;

    public SortInfo() {
    }

    protected SortInfo(Parcel in) {
        name = in.readString();
        order = in.readString();
    }

    public static final Creator<SortInfo> CREATOR = new Creator<SortInfo>() {
        @Override
        public SortInfo createFromParcel(Parcel in) {
            return new SortInfo(in);
        }

        @Override
        public SortInfo[] newArray(int size) {
            return new SortInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(order);
    }
}
