/*
 * Holds six string fields of an express entry and moves them through a Parcel; writeToParcel and
 * the protected Parcel constructor, reached from ExpressCreator, use the same order.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Express implements Parcelable {
    public String exp_id;
    public String alisa;
    public String level;
    public String business_hour;
    public String short_address;
    public String telephone;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(exp_id);
        dest.writeString(alisa);
        dest.writeString(level);
        dest.writeString(business_hour);
        dest.writeString(short_address);
        dest.writeString(telephone);
    }

    /**
     * Empty public constructor for building an instance field by field; Parcel reads go through
     * the protected one.
     */
    public Express() {
    }

    protected Express(Parcel in) {
        exp_id = in.readString();
        alisa = in.readString();
        level = in.readString();
        business_hour = in.readString();
        short_address = in.readString();
        telephone = in.readString();
    }

    public static final Parcelable.Creator<Express> CREATOR = new ExpressCreator();
}
