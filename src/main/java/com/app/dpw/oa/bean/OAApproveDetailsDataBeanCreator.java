/*
 * Lets the Parcel framework rebuild OAApproveDetailsDataBean through its protected constructor and
 * allocate arrays of it; the bean's CREATOR field points here.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OAApproveDetailsDataBeanCreator implements Parcelable.Creator<OAApproveDetailsDataBean> {
    @Override
    public OAApproveDetailsDataBean createFromParcel(Parcel source) {
        return new OAApproveDetailsDataBean(source);
    }

    @Override
    public OAApproveDetailsDataBean[] newArray(int size) {
        return new OAApproveDetailsDataBean[size];
    }
}
