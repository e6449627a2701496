/*
 * Holds one address entry as ten public string fields and passes it through a Parcel;
 * writeToParcel fixes the order and AddressInfoCreator reads that same order back into a new
 * object.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressInfo implements Parcelable {
    public String address_id;
    public String name;
    public String area_info;
    public String phone;
    public String city_id;
    public String tel_phone;
    public String area_id;
    public String address;
    public String label;
    public String is_default;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field goes out as a string, is_default included, so the creator uses readString
        // for all ten.
        dest.writeString(address_id);
        dest.writeString(name);
        dest.writeString(area_info);
        dest.writeString(phone);
        dest.writeString(city_id);
        dest.writeString(tel_phone);
        dest.writeString(area_id);
        dest.writeString(address);
        dest.writeString(label);
        dest.writeString(is_default);
    }

    public static final Creator<AddressInfo> CREATOR = new AddressInfoCreator();
}
