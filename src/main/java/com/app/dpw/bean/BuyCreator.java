/*
 * Supplies Buy.CREATOR, delegating each Parcel to the Buy Parcel constructor.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class BuyCreator implements Parcelable.Creator<Buy> {
    @Override
    public Buy createFromParcel(Parcel source) {
        return new Buy(source);
    }

    @Override
    public Buy[] newArray(int size) {
        return new Buy[size];
    }
}
