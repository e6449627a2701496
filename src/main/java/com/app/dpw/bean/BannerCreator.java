/*
 * Backs Banner.CREATOR, delegating each Parcel to the Banner Parcel constructor and making typed
 * arrays on request.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class BannerCreator implements Parcelable.Creator<Banner> {
    @Override
    public Banner createFromParcel(Parcel source) {
        return new Banner(source);
    }

    @Override
    public Banner[] newArray(int size) {
        return new Banner[size];
    }
}
