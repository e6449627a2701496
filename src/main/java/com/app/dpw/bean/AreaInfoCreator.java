/*
 * Reads AreaInfo back from a Parcel into a fresh instance, mixing readString and readInt to match
 * the writes in AreaInfo.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AreaInfoCreator implements Parcelable.Creator<AreaInfo> {
    @Override
    public AreaInfo createFromParcel(Parcel source) {
        AreaInfo areaInfo = new AreaInfo();
        areaInfo.codeid = source.readString();
        areaInfo.codetype = source.readInt();
        areaInfo.codename = source.readString();
        areaInfo.codevalue = source.readString();
        // isCheck is restored, so a selection of 0 or 1 survives the trip.
        areaInfo.isCheck = source.readInt();
        return areaInfo;
    }

    @Override
    public AreaInfo[] newArray(int size) {
        return new AreaInfo[size];
    }
}
