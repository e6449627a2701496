/*
 * Rebuilds policy list entries from a Parcel through the bean's Parcel constructor, and sizes
 * arrays of them for the Parcelable machinery.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OAPolicyListBeanCreator implements Parcelable.Creator<OAPolicyListBean> {
    @Override
    public OAPolicyListBean createFromParcel(Parcel in) {
        return new OAPolicyListBean(in);
    }

    @Override
    public OAPolicyListBean[] newArray(int size) {
        return new OAPolicyListBean[size];
    }
}
