/*
 * Rebuilds a sign-in list bean from a Parcel through its protected constructor, and allocates
 * arrays of it.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OASignInListBeanCreator implements Parcelable.Creator<OASignInListBean> {
    @Override
    public OASignInListBean createFromParcel(Parcel in) {
        return new OASignInListBean(in);
    }

    @Override
    public OASignInListBean[] newArray(int size) {
        return new OASignInListBean[size];
    }
}
