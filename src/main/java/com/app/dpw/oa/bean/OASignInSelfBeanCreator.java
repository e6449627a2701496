/*
 * Recreates the member's sign-in summary from a Parcel, and allocates arrays of the summary bean.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OASignInSelfBeanCreator implements Parcelable.Creator<OASignInSelfBean> {
    @Override
    public OASignInSelfBean createFromParcel(Parcel in) {
        return new OASignInSelfBean(in);
    }

    @Override
    public OASignInSelfBean[] newArray(int size) {
        return new OASignInSelfBean[size];
    }
}
