/*
 * Records one entry with member id, balance, an int order type, time, signed amount and
 * description, and converts it to and from a Parcel in that field order.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CashDeal implements Parcelable {
    public String member_id;
    public String balance;
    public int order_type;
    public String time;
    /**
     * 正数表示加，负数表示减
     */
    public String amount;
    public String description;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(member_id);
        dest.writeString(balance);
        // order_type is the only int, third in the layout, so the constructor reads it with
        // readInt after two strings.
        dest.writeInt(order_type);
        dest.writeString(time);
        dest.writeString(amount);
        dest.writeString(description);
    }

    public CashDeal() {
    }

    protected CashDeal(Parcel in) {
        member_id = in.readString();
        balance = in.readString();
        order_type = in.readInt();
        time = in.readString();
        amount = in.readString();
        description = in.readString();
    }

    public static final Parcelable.Creator<CashDeal> CREATOR = new CashDealCreator();
}
