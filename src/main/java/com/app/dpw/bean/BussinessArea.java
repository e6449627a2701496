/*
 * Holds id, area_name and x2 as strings; writeToParcel and the protected Parcel constructor, used
 * by BussinessAreaCreator, handle them in the same three-step order.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BussinessArea implements Parcelable {
    public String area_id;
    public String area_name;
    public String x2;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(area_id);
        dest.writeString(area_name);
        dest.writeString(x2);
    }

    /**
     * Public empty constructor for callers that fill the fields directly.
     */
    public BussinessArea() {
    }

    protected BussinessArea(Parcel in) {
        area_id = in.readString();
        area_name = in.readString();
        x2 = in.readString();
    }

    public static final Parcelable.Creator<BussinessArea> CREATOR = new BussinessAreaCreator();
}
