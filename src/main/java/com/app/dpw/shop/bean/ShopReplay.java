/*
 * Holds one reply to a comment as four strings and lets it cross an Android Parcel. writeToParcel
 * and the Parcel constructor both use declaration order, and CREATOR calls that constructor.
 * MyShopComment rebuilds its reply list from these objects through ShopReplay's class loader.
 */
package com.app.dpw.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopReplay implements Parcelable {
    public String comment;
    public String add_time;
    public String from_buyer_member_id;
    public String from_store_id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.comment);
        dest.writeString(this.add_time);
        dest.writeString(this.from_buyer_member_id);
        dest.writeString(this.from_store_id);
    }

    public ShopReplay() {
    }

    protected ShopReplay(Parcel in) {
        this.comment = in.readString();
        this.add_time = in.readString();
        this.from_buyer_member_id = in.readString();
        this.from_store_id = in.readString();
    }

    public static final Creator<ShopReplay> CREATOR = new Creator<ShopReplay>() {
        @Override
        public ShopReplay createFromParcel(Parcel source) {
            return new ShopReplay(source);
        }

        @Override
        public ShopReplay[] newArray(int size) {
            return new ShopReplay[size];
        }
    };
}
