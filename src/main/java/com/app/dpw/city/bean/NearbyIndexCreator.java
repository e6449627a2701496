/*
 * Creates NearbyIndex instances from a parcel through its protected constructor, and sizes arrays
 * for the framework.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class NearbyIndexCreator implements Parcelable.Creator<NearbyIndex> {
    @Override
    public NearbyIndex createFromParcel(Parcel source) {
        return new NearbyIndex(source);
    }

    @Override
    public NearbyIndex[] newArray(int size) {
        return new NearbyIndex[size];
    }
}
