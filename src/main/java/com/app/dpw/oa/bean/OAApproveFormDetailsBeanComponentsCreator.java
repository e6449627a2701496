/*
 * Builds OAApproveFormDetailsBean.Components from a Parcel through its constructor and allocates
 * Components arrays; createTypedArrayList uses it when the outer bean reads its components.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OAApproveFormDetailsBeanComponentsCreator implements Parcelable.Creator<OAApproveFormDetailsBean.Components> {
    @Override
    public OAApproveFormDetailsBean.Components createFromParcel(Parcel source) {
        return new OAApproveFormDetailsBean.Components(source);
    }

    @Override
    public OAApproveFormDetailsBean.Components[] newArray(int size) {
        return new OAApproveFormDetailsBean.Components[size];
    }
}
