/*
 * Groups goods under one store with a checked flag, a total price and a count, and lets the group
 * pass through an Android Parcel. writeToParcel and the Parcel constructor must handle the fields
 * in the same order: two strings, two BigDecimals, a presence byte with the goods list, num, and
 * then checked as a byte. CREATOR passes each parcel to that constructor.
 */
package com.app.dpw.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;

public class GroupGoods implements Parcelable{
    public String store_id;
    public String store_name;
    public BigDecimal minprice;

    public boolean checked;
    public BigDecimal total_price;
    public int num;
    public ArrayList<Goods> goods = new ArrayList<>();


    public GroupGoods() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.store_id);
        dest.writeString(this.store_name);
        // writeValue serializes the BigDecimal, and a null value comes back as null.
        dest.writeValue(this.minprice);
        dest.writeValue(this.total_price);
        // A 0/1 marker byte comes first so that a null list is rebuilt as null rather than as an
        // empty list, and the reader checks for exactly 1.
        if (goods == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(goods);
        }
        dest.writeInt(this.num);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    protected GroupGoods(Parcel in) {
        this.store_id = in.readString();
        this.store_name = in.readString();
        this.minprice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.total_price = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        if (in.readByte() == 1) {
            goods = new ArrayList<Goods>();
            // Goods' class loader is passed so the elements can be rebuilt; each element went
            // through writeValue, so its type has to be one that Parcel can write.
            in.readList(goods,Goods.class.getClassLoader());
        } else {
            goods = null;
        }
        this.num = in.readInt();
        this.checked = in.readByte() != 0;
    }

    public static final Creator<GroupGoods> CREATOR = new Creator<GroupGoods>() {
        @Override
        public GroupGoods createFromParcel(Parcel source) {
            return new GroupGoods(source);
        }

        @Override
        public GroupGoods[] newArray(int size) {
            return new GroupGoods[size];
        }
    };
}
