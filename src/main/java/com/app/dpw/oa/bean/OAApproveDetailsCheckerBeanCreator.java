/*
 * Rebuilds OAApproveDetailsCheckerBean objects from a Parcel through its protected constructor and
 * allocates typed arrays for Parcel's array reads.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OAApproveDetailsCheckerBeanCreator implements Parcelable.Creator<OAApproveDetailsCheckerBean> {
    @Override
    public OAApproveDetailsCheckerBean createFromParcel(Parcel source) {
        return new OAApproveDetailsCheckerBean(source);
    }

    @Override
    public OAApproveDetailsCheckerBean[] newArray(int size) {
        return new OAApproveDetailsCheckerBean[size];
    }
}
