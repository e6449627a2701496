/*
 * Holds a member id and seven more values, all as strings, and moves them through a Parcel;
 * writeToParcel and the protected Parcel constructor, called from CashCreator, walk the fields in
 * the same order.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Cash implements Parcelable {

    public String member_id;
    public String wxpay;
    public String alipay;
    public String cash;
    public String spread;
    public String hand_to_hand;
    public String sale;
    public String locked;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Because all eight fields are strings, each value keeps the exact text it was given; the
        // constructor reads them back with eight readString calls in this order.
        dest.writeString(member_id);
        dest.writeString(wxpay);
        dest.writeString(alipay);
        dest.writeString(cash);
        dest.writeString(spread);
        dest.writeString(hand_to_hand);
        dest.writeString(sale);
        dest.writeString(locked);
    }

    public Cash() {
    }

    protected Cash(Parcel in) {
        member_id = in.readString();
        wxpay = in.readString();
        alipay = in.readString();
        cash = in.readString();
        spread = in.readString();
        hand_to_hand = in.readString();
        sale = in.readString();
        locked = in.readString();
    }

    public static final Parcelable.Creator<Cash> CREATOR = new CashCreator();
}
