/*
 * Rebuilds OAApproveListBean from a Parcel through its protected constructor and allocates arrays
 * for Parcel's array reads.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OAApproveListBeanCreator implements Parcelable.Creator<OAApproveListBean> {
    @Override
    public OAApproveListBean createFromParcel(Parcel source) {
        return new OAApproveListBean(source);
    }

    @Override
    public OAApproveListBean[] newArray(int size) {
        return new OAApproveListBean[size];
    }
}
