/*
 * Holds four string fields (id, activity_id, price and amount) and moves them through a Parcel.
 * BusinessActivitiesBean keeps a list of these as its items.
 */
package com.app.dpw.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BusinessActivitiesAddPrenfent implements Parcelable {

    public String id;
    public String activity_id;
    public String price;
    public String amount;

    public BusinessActivitiesAddPrenfent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.activity_id);
        dest.writeString(this.price);
        dest.writeString(this.amount);
    }

    /**
     * Reads must mirror writeToParcel: id, activity_id, price, amount. All four are strings, so a
     * null field is written and read back as null.
     */
    protected BusinessActivitiesAddPrenfent(Parcel in) {
        this.id = in.readString();
        this.activity_id = in.readString();
        this.price = in.readString();
        this.amount = in.readString();
    }

    public static final Creator<BusinessActivitiesAddPrenfent> CREATOR = new Creator<BusinessActivitiesAddPrenfent>() {
        @Override
        public BusinessActivitiesAddPrenfent createFromParcel(Parcel source) {
            return new BusinessActivitiesAddPrenfent(source);
        }

        @Override
        public BusinessActivitiesAddPrenfent[] newArray(int size) {
            return new BusinessActivitiesAddPrenfent[size];
        }
    };
}
