/*
 * Holds one member with a letter and a selection flag, and lets it cross an Android Parcel. The
 * write order puts nickname before avatar, and the Parcel constructor reads in that same order.
 */
package com.app.dpw.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopMember implements Parcelable{
    public String member_id;
    public String avatar;
    public String nickname;

    public String letter;
    public boolean isSelected;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.member_id);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.letter);
        // The boolean is stored as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public ShopMember() {
    }

    protected ShopMember(Parcel in) {
        this.member_id = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.letter = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<ShopMember> CREATOR = new Creator<ShopMember>() {
        @Override
        public ShopMember createFromParcel(Parcel source) {
            return new ShopMember(source);
        }

        @Override
        public ShopMember[] newArray(int size) {
            return new ShopMember[size];
        }
    };
}
