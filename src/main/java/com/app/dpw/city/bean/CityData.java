/*
 * Holds a store's summary fields as Parcelable strings. writeToParcel emits the five values in
 * order, and the Parcel constructor, used by CREATOR, reads them back in the same order.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CityData implements Parcelable {
    public String store_id;
    public String class_id;
    public String store_name;
    public String logo;
    public String store_type;

    public CityData() {
    }

    /**
     * The order must match writeToParcel exactly; a mismatch silently moves values into other
     * fields, for example logo landing in store_name.
     */
    protected CityData(Parcel in) {
        store_id = in.readString();
        class_id = in.readString();
        store_name = in.readString();
        logo = in.readString();
        store_type = in.readString();
    }

    public static final Creator<CityData> CREATOR = new Creator<CityData>() {
        @Override
        public CityData createFromParcel(Parcel in) {
            return new CityData(in);
        }

        @Override
        public CityData[] newArray(int size) {
            return new CityData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(store_id);
        dest.writeString(class_id);
        dest.writeString(store_name);
        dest.writeString(logo);
        dest.writeString(store_type);
    }
}
