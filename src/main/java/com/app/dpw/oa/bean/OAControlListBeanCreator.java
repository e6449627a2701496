/*
 * Rebuilds OAControlListBean from a Parcel through its protected constructor and allocates arrays
 * of it for Parcel's array reads.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OAControlListBeanCreator implements Parcelable.Creator<OAControlListBean> {
    @Override
    public OAControlListBean createFromParcel(Parcel in) {
        return new OAControlListBean(in);
    }

    @Override
    public OAControlListBean[] newArray(int size) {
        return new OAControlListBean[size];
    }
}
