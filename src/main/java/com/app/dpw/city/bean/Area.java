package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A district of the current city with its streets (child_area). Parceled as area_id, area_name,
 * then the streets as a typed list.
 */
public class Area implements Parcelable {
    public String area_id;
    public String area_name;
    public ArrayList<AreaChild> child_area = new ArrayList<AreaChild>();

    public Area() {
    }

    protected Area(Parcel in) {
        area_id = in.readString();
        area_name = in.readString();
        child_area = in.createTypedArrayList(AreaChild.CREATOR);
    }

    public static final Creator<Area> CREATOR = new Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel in) {
            return new Area(in);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(area_id);
        dest.writeString(area_name);
        dest.writeTypedList(child_area);
    }
}
