/*
 * Rebuilds OAApproveFormDetailsBean from a Parcel through its protected constructor and allocates
 * arrays of it; the bean's CREATOR field holds an instance.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OAApproveFormDetailsBeanCreator implements Parcelable.Creator<OAApproveFormDetailsBean> {
    @Override
    public OAApproveFormDetailsBean createFromParcel(Parcel source) {
        return new OAApproveFormDetailsBean(source);
    }

    @Override
    public OAApproveFormDetailsBean[] newArray(int size) {
        return new OAApproveFormDetailsBean[size];
    }
}
