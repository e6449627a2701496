/*
 * Holds one store entry (an id, a name and a logo string) and passes it through an Android Parcel.
 * It is the element type of RecommendSubClass's list, so its write and read order of store_id,
 * store_name, logo must stay matched for that list to round-trip.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendSubStroe implements Parcelable {
    public String store_id;
    public String store_name;
    public String logo;

    public RecommendSubStroe() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.store_id);
        dest.writeString(this.store_name);
        dest.writeString(this.logo);
    }

    protected RecommendSubStroe(Parcel in) {
        this.store_id = in.readString();
        this.store_name = in.readString();
        this.logo = in.readString();
    }

    public static final Creator<RecommendSubStroe> CREATOR = new Creator<RecommendSubStroe>() {
        @Override
        public RecommendSubStroe createFromParcel(Parcel source) {
            return new RecommendSubStroe(source);
        }

        @Override
        public RecommendSubStroe[] newArray(int size) {
            return new RecommendSubStroe[size];
        }
    };
}
