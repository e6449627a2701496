package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One region in the address picker (Member/MemberAddress/areaList). maxlevel, given on the first level, says whether the picker has 3 or 4 levels.
 * Parceled as strings in the order id, name, maxlevel.
 */
public class CitySelectBean implements Parcelable {
    public String id;
    public String name;
    public String maxlevel;

    public CitySelectBean() {
    }

    protected CitySelectBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        maxlevel = in.readString();
    }

    public static final Creator<CitySelectBean> CREATOR = new Creator<CitySelectBean>() {
        @Override
        public CitySelectBean createFromParcel(Parcel in) {
            return new CitySelectBean(in);
        }

        @Override
        public CitySelectBean[] newArray(int size) {
            return new CitySelectBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(maxlevel);
    }
}
