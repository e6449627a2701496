/*
 * Bundles the lists and identifiers for one city so they can be passed through a Parcel.
 * writeToParcel writes four lists, each behind a one-byte marker, then city_id and city_name. The
 * Parcel constructor, invoked via CREATOR, reads the same layout back. A marker of 1 is followed
 * by the list's contents; a marker of 0 is followed by nothing, and the reader then leaves that
 * field null.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.dpw.bean.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * City page data. The four lists each carry a presence byte so that a null list survives
 * parceling.
 */
public class CityInfo implements Parcelable {
    public ArrayList<Banner> ad_list;
    public ArrayList<Area> area;
    public List<CityList> list;
    public List<TopNews> topnews;
    public String city_id;
    public String city_name;

    public CityInfo() { }

    protected CityInfo(Parcel in) {
        // Any byte other than 1 is taken as absent and leaves the field null.
        if (in.readByte() == 0x01) {
            ad_list = new ArrayList<Banner>();
            in.readList(ad_list, Banner.class.getClassLoader());
        } else {
            ad_list = null;
        }
        if (in.readByte() == 0x01) {
            area = new ArrayList<Area>();
            in.readList(area, Area.class.getClassLoader());
        } else {
            area = null;
        }
        if (in.readByte() == 0x01) {
            // topnews is read before list, matching the write order rather than the order the
            // fields are declared in.
            topnews = new ArrayList<TopNews>();
            in.readList(topnews, TopNews.class.getClassLoader());
        } else {
            topnews = null;
        }
        if (in.readByte() == 0x01) {
            list = new ArrayList<CityList>();
            in.readList(list, CityList.class.getClassLoader());
        } else {
            list = null;
        }
        // The strings come after all four lists, so a change to any list's encoding also moves
        // where these are read from.
        city_id = in.readString();
        city_name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A byte must precede each list, in the order ad_list, area, topnews, list, because the
        // constructor reads them in that sequence.
        if (ad_list == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList records each element's type along with it, so elements are rebuilt through
            // the class loader passed to readList.
            dest.writeList(ad_list);
        }
        if (area == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(area);
        }
        if (topnews == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(topnews);
        }
        if (list == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(list);
        }
        dest.writeString(city_id);
        dest.writeString(city_name);
    }

    public static final Creator<CityInfo> CREATOR = new Creator<CityInfo>() {
        @Override
        public CityInfo createFromParcel(Parcel in) {
            return new CityInfo(in);
        }

        @Override
        public CityInfo[] newArray(int size) {
            return new CityInfo[size];
        }
    };
}
