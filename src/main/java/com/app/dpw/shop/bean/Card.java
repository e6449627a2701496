package com.app.dpw.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shop member card (discount card) as Store/MyStoreCards/index and Member/Member/membercard send it.
 */
public class Card implements Parcelable {

    public String card_id;
    public String card_name;
    public String store_name;
    public String discount;
    public String starttime;
    public String endtime;

    public Card() {
    }

    protected Card(Parcel in) {
        card_id = in.readString();
        card_name = in.readString();
        store_name = in.readString();
        discount = in.readString();
        starttime = in.readString();
        endtime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(card_id);
        dest.writeString(card_name);
        dest.writeString(store_name);
        dest.writeString(discount);
        dest.writeString(starttime);
        dest.writeString(endtime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel in) {
            return new Card(in);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };
}
