package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The owner of a store as StoreDetail carries it.
 * Parceled as strings in the order member_id, name, nickname.
 */
public class Owner implements Parcelable {
    public String member_id;
    public String name;
    public String nickname;

    public Owner() {
    }

    protected Owner(Parcel in) {
        member_id = in.readString();
        name = in.readString();
        nickname = in.readString();
    }

    public static final Creator<Owner> CREATOR = new Creator<Owner>() {
        @Override
        public Owner createFromParcel(Parcel in) {
            return new Owner(in);
        }

        @Override
        public Owner[] newArray(int size) {
            return new Owner[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(member_id);
        dest.writeString(name);
        dest.writeString(nickname);
    }
}
