/*
 * Carries one bill record as nine strings and lets it cross an Android Parcel. writeToParcel
 * writes the fields in declaration order. CREATOR reads them back in the same order into a new
 * object made with the default constructor, so any added field must go at the same position in
 * both places.
 */
package com.app.dpw.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyShopBill implements Parcelable{
    public String id;
    public String order_sn;
    public String store_id;
    public String amount;
    public String fee;
    public String fee_rate;
    public String type;
    public String pay_time;
    public String money;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.order_sn);
        dest.writeString(this.store_id);
        dest.writeString(this.amount);
        dest.writeString(this.fee);
        dest.writeString(this.fee_rate);
        dest.writeString(this.type);
        dest.writeString(this.pay_time);
        dest.writeString(this.money);
    }

    public static final Creator<MyShopBill> CREATOR = new Creator<MyShopBill>() {
        @Override
        public MyShopBill createFromParcel(Parcel source) {
            // There is no Parcel constructor, so the no-argument constructor builds the object and
            // each field is filled straight from the stream.
            MyShopBill myShopBill = new MyShopBill();
            myShopBill.id = source.readString();
            myShopBill.order_sn = source.readString();
            myShopBill.store_id = source.readString();
            myShopBill.amount = source.readString();
            myShopBill.fee = source.readString();
            myShopBill.fee_rate = source.readString();
            myShopBill.type = source.readString();
            myShopBill.pay_time = source.readString();
            // A missing or extra read here would shift every later value, so the read count must
            // match the nine writes.
            myShopBill.money = source.readString();
            return myShopBill;
        }

        @Override
        public MyShopBill[] newArray(int size) {
            return new MyShopBill[size];
        }
    };
}
