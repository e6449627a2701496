/*
 * Holds an order type, goods name and price, and parcels them as an int, a string and a double in
 * that order.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Buy implements Parcelable {
    public int order_type;
    public String goods_name;
    public double price;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(order_type);
        dest.writeString(goods_name);
        // Price travels as a double and is read back with readDouble as the third value.
        dest.writeDouble(price);
    }

    public Buy() {
    }

    protected Buy(Parcel in) {
        order_type = in.readInt();
        goods_name = in.readString();
        price = in.readDouble();
    }

    public static final Parcelable.Creator<Buy> CREATOR = new BuyCreator();
}
