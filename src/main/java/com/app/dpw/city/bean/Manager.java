package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A person serving a shop or company: type "2" is customer service, any other type is the keeper.
 * Parceled as strings in the order member_id, name, nickname, type.
 */
public class Manager implements Parcelable {
    public String member_id;
    public String name;
    public String nickname;
    public String type;

    public Manager() {
    }

    protected Manager(Parcel in) {
        member_id = in.readString();
        name = in.readString();
        nickname = in.readString();
        type = in.readString();
    }

    public static final Creator<Manager> CREATOR = new Creator<Manager>() {
        @Override
        public Manager createFromParcel(Parcel in) {
            return new Manager(in);
        }

        @Override
        public Manager[] newArray(int size) {
            return new Manager[size];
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
        dest.writeString(type);
    }
}
