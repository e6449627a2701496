/*
 * Describes one titled section holding CityData entries plus several string attributes. It is
 * parceled in a fixed order: the five strings, then a presence byte and the data list.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CityList implements Parcelable {

    public String title;
    public String x2;
    public String dpi;
    public String x3;
    public String type;
    /**
     * Starts as an empty list on new instances, but unparceling sets it to null when a null list
     * was written, so readers should check for null.
     */
    public List<CityData> data = new ArrayList<>();

    public CityList() {
    }

    protected CityList(Parcel in) {
        title = in.readString();
        x2 = in.readString();
        dpi = in.readString();
        x3 = in.readString();
        type = in.readString();
        // A byte of 1 means a list follows; any other value leaves data null.
        if (in.readByte() == 0x01) {
            data = new ArrayList<CityData>();
            in.readList(data, CityData.class.getClassLoader());
        } else {
            data = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(x2);
        dest.writeString(dpi);
        dest.writeString(x3);
        dest.writeString(type);
        if (data == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(data);
        }
    }

    public static final Creator<CityList> CREATOR = new Creator<CityList>() {
        @Override
        public CityList createFromParcel(Parcel in) {
            return new CityList(in);
        }

        @Override
        public CityList[] newArray(int size) {
            return new CityList[size];
        }
    };
}
