/*
 * Rebuilds sign-in settings from a Parcel through the bean's protected Parcel constructor, and
 * allocates arrays of settings beans for the Parcelable machinery.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OASignInSelfDetailsBeanCreator implements Parcelable.Creator<OASignInSelfDetailsBean> {
    @Override
    public OASignInSelfDetailsBean createFromParcel(Parcel in) {
        return new OASignInSelfDetailsBean(in);
    }

    @Override
    public OASignInSelfDetailsBean[] newArray(int size) {
        return new OASignInSelfDetailsBean[size];
    }
}
