/*
 * Backs Express.CREATOR by passing each Parcel to the Express Parcel constructor and making typed
 * arrays.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ExpressCreator implements Parcelable.Creator<Express> {
    @Override
    public Express createFromParcel(Parcel source) {
        return new Express(source);
    }

    @Override
    public Express[] newArray(int size) {
        return new Express[size];
    }
}
