/*
 * Serves as the CREATOR for report list entries, which createTypedArrayList uses to rebuild each
 * entry from the Parcel in turn.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OAReportListDataCreator implements Parcelable.Creator<OAReportListBean.Data> {
    @Override
    public OAReportListBean.Data createFromParcel(Parcel source) {
        return new OAReportListBean.Data(source);
    }

    @Override
    public OAReportListBean.Data[] newArray(int size) {
        return new OAReportListBean.Data[size];
    }
}
