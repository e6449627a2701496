/*
 * Implements BussinessArea.CREATOR by passing each Parcel to the BussinessArea Parcel constructor,
 * which reads all three strings.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class BussinessAreaCreator implements Parcelable.Creator<BussinessArea> {
    @Override
    public BussinessArea createFromParcel(Parcel source) {
        return new BussinessArea(source);
    }

    @Override
    public BussinessArea[] newArray(int size) {
        return new BussinessArea[size];
    }
}
