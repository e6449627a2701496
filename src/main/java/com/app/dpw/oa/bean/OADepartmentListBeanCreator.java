/*
 * Rebuilds OADepartmentListBean from a Parcel through its protected constructor and allocates
 * arrays of it, including for nested child lists.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OADepartmentListBeanCreator implements Parcelable.Creator<OADepartmentListBean> {
    @Override
    public OADepartmentListBean createFromParcel(Parcel in) {
        return new OADepartmentListBean(in);
    }

    @Override
    public OADepartmentListBean[] newArray(int size) {
        return new OADepartmentListBean[size];
    }
}
