/*
 * Supplies AlbumInfo.CREATOR: each Parcel is handed to the AlbumInfo Parcel constructor, which
 * does the field reads.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AlbumInfoCreator implements Parcelable.Creator<AlbumInfo> {
    @Override
    public AlbumInfo createFromParcel(Parcel source) {
        return new AlbumInfo(source);
    }

    @Override
    public AlbumInfo[] newArray(int size) {
        return new AlbumInfo[size];
    }
}
