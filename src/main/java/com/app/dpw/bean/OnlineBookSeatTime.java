/*
 * Carries one day string together with a list of time strings and moves them between Android
 * components as a Parcelable. The parcel constructor and writeToParcel must keep the same field
 * order: the day string, a presence byte, then the list.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OnlineBookSeatTime implements Parcelable {
    public String day;
    public ArrayList<String> times = new ArrayList<>();

    protected OnlineBookSeatTime(Parcel in) {
        day = in.readString();
        // A flag byte of 1 means a list follows. A byte of 0 means the writer had a null list, so
        // times stays null instead of the empty list from the field initializer.
        if (in.readByte() == 0x01) {
            times = new ArrayList<String>();
            in.readList(times, String.class.getClassLoader());
        } else {
            times = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(day);
        if (times == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(times);
        }
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<OnlineBookSeatTime> CREATOR = new Parcelable.Creator<OnlineBookSeatTime>() {
        @Override
        public OnlineBookSeatTime createFromParcel(Parcel in) {
            return new OnlineBookSeatTime(in);
        }

        @Override
        public OnlineBookSeatTime[] newArray(int size) {
            return new OnlineBookSeatTime[size];
        }
    };
}
