package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a complaint is about: the shop, company, news desk or member id, its kind s_type (1 member, 2 shop, 4 company, ...) and the reason type picked on the complaint screen.
 * Parceled as strings in the order id, s_type, type.
 */
public class ComplainBean implements Parcelable {
    public String id;
    public String s_type;
    public String type;

    public ComplainBean() {
    }

    protected ComplainBean(Parcel in) {
        id = in.readString();
        s_type = in.readString();
        type = in.readString();
    }

    public static final Creator<ComplainBean> CREATOR = new Creator<ComplainBean>() {
        @Override
        public ComplainBean createFromParcel(Parcel in) {
            return new ComplainBean(in);
        }

        @Override
        public ComplainBean[] newArray(int size) {
            return new ComplainBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(s_type);
        dest.writeString(type);
    }
}
