/*
 * Implements Cash.CREATOR by calling the Cash Parcel constructor for each Parcel and creating
 * typed arrays.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CashCreator implements Parcelable.Creator<Cash> {
    @Override
    public Cash createFromParcel(Parcel source) {
        return new Cash(source);
    }

    @Override
    public Cash[] newArray(int size) {
        return new Cash[size];
    }
}
