/*
 * Passes OAApproveFormDetailBean creation from a Parcel to its protected constructor and allocates
 * its arrays; the bean's CREATOR refers here.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OAApproveFormDetailBeanCreator implements Parcelable.Creator<OAApproveFormDetailBean> {
    @Override
    public OAApproveFormDetailBean createFromParcel(Parcel in) {
        return new OAApproveFormDetailBean(in);
    }

    @Override
    public OAApproveFormDetailBean[] newArray(int size) {
        return new OAApproveFormDetailBean[size];
    }
}
