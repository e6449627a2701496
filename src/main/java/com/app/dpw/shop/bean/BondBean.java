/*
 * Carries a bond amount as a float, a cash string and an integer money value, and parcels them in
 * that order: float, string, int.
 */
package com.app.dpw.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BondBean implements Parcelable {

    /**
     * Empty constructor for code that sets the public fields directly.
     */
    public BondBean() {

    }

    public float bond;
    public String cash;
    public int money;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.bond);
        dest.writeString(this.cash);
        dest.writeInt(this.money);
    }

    /**
     * Reads in the same order writeToParcel writes. Each type needs its own read, so swapping two
     * lines would misread every value after them.
     */
    protected BondBean(Parcel in) {
        this.bond = in.readFloat();
        this.cash = in.readString();
        this.money = in.readInt();
    }

    public static final Parcelable.Creator<BondBean> CREATOR = new Parcelable.Creator<BondBean>() {
        @Override
        public BondBean createFromParcel(Parcel source) {
            return new BondBean(source);
        }

        @Override
        public BondBean[] newArray(int size) {
            return new BondBean[size];
        }
    };
}
