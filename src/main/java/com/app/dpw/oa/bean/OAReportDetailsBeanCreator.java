/*
 * Turns a Parcel back into a report detail bean through its protected Parcel constructor, and
 * allocates arrays of that type.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OAReportDetailsBeanCreator implements Parcelable.Creator<OAReportDetailsBean> {
    @Override
    public OAReportDetailsBean createFromParcel(Parcel in) {
        return new OAReportDetailsBean(in);
    }

    @Override
    public OAReportDetailsBean[] newArray(int size) {
        return new OAReportDetailsBean[size];
    }
}
