/*
 * Holds a record of seven strings (name, work area, station, level, telephone, business hours and
 * x2) and passes it through an Android Parcel. writeToParcel and the parcel constructor use the
 * same field order. The public no-argument constructor lets callers fill the fields directly
 * instead.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Police implements Parcelable {
    public String name;
    public String work_area;
    public String work_station;
    public String level;
    public String telephone;
    public String business_hour;
    public String x2;

    public Police() {
    }

    /**
     * A string written as null comes back as null here, so callers cannot assume non-null values
     * after unparcelling.
     */
    protected Police(Parcel in) {
        name = in.readString();
        work_area = in.readString();
        work_station = in.readString();
        level = in.readString();
        telephone = in.readString();
        business_hour = in.readString();
        x2 = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(work_area);
        dest.writeString(work_station);
        dest.writeString(level);
        dest.writeString(telephone);
        dest.writeString(business_hour);
        dest.writeString(x2);
    }

    public static final Creator<Police> CREATOR = new Creator<Police>() {
        @Override
        public Police createFromParcel(Parcel in) {
            return new Police(in);
        }

        @Override
        public Police[] newArray(int size) {
            return new Police[size];
        }
    };
}
