/*
 * Carries one address record, all fields plain strings, so it can be passed between Android
 * components as a Parcelable. writeToParcel writes the fifteen fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. The two
 * sequences must stay in step.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CityAddressListBean implements Parcelable{
    public String label;
    public String address_id;
    public String area_id;
    public String area_info;
    public String address;
    public String is_default;
    public String name;
    public String phone;
    public String city_id;
    public String district_id;
    public String street_id;
    public String district_name;
    public String street_name;
    public String area_name;
    public String city_name;

    /**
     * Used when fields are filled in directly; every field starts as null.
     */
    public CityAddressListBean() { }


    /**
     * Reads fields by position, because a Parcel stores no names. Adding, removing or reordering a
     * field here without the same change in writeToParcel shifts every later value into the wrong
     * field.
     */
    protected CityAddressListBean(Parcel in) {
        label = in.readString();
        address_id = in.readString();
        area_id = in.readString();
        area_info = in.readString();
        address = in.readString();
        is_default = in.readString();
        name = in.readString();
        phone = in.readString();
        city_id = in.readString();
        district_id = in.readString();
        street_id = in.readString();
        district_name = in.readString();
        street_name = in.readString();
        area_name = in.readString();
        city_name = in.readString();
    }


    @Override
    public int describeContents() {
        // Zero, since nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and the matching readString returns null, so unset fields
        // survive the round trip.
        dest.writeString(label);
        dest.writeString(address_id);
        dest.writeString(area_id);
        dest.writeString(area_info);
        dest.writeString(address);
        dest.writeString(is_default);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(city_id);
        dest.writeString(district_id);
        dest.writeString(street_id);
        dest.writeString(district_name);
        dest.writeString(street_name);
        dest.writeString(area_name);
        dest.writeString(city_name);
    }

    public static final Creator<CityAddressListBean> CREATOR = new Creator<CityAddressListBean>() {
        @Override
        public CityAddressListBean createFromParcel(Parcel in) {
            return new CityAddressListBean(in);
        }

        @Override
        public CityAddressListBean[] newArray(int size) {
            return new CityAddressListBean[size];
        }
    };
}
