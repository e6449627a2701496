/*
 * Recreates a report list bean, including its nested entries, from a Parcel, and allocates arrays
 * of report list beans.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OAReportListBeanCreator implements Parcelable.Creator<OAReportListBean> {
    @Override
    public OAReportListBean createFromParcel(Parcel source) {
        return new OAReportListBean(source);
    }

    @Override
    public OAReportListBean[] newArray(int size) {
        return new OAReportListBean[size];
    }
}
