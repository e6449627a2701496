package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A store category filter of the nearby listings.
 * Parceled as strings in the order class_id, class_name.
 */
public class StoreClasses implements Parcelable {
    public String class_id;
    public String class_name;

    public StoreClasses() {
    }

    protected StoreClasses(Parcel in) {
        class_id = in.readString();
        class_name = in.readString();
    }

    public static final Creator<StoreClasses> CREATOR = new Creator<StoreClasses>() {
        @Override
        public StoreClasses createFromParcel(Parcel in) {
            return new StoreClasses(in);
        }

        @Override
        public StoreClasses[] newArray(int size) {
            return new StoreClasses[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(class_id);
        dest.writeString(class_name);
    }
}
