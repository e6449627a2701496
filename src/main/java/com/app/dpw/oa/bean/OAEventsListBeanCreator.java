/*
 * Rebuilds OAEventsListBean from a Parcel through its protected constructor and allocates arrays
 * of it for Parcel's array reads.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OAEventsListBeanCreator implements Parcelable.Creator<OAEventsListBean> {
    @Override
    public OAEventsListBean createFromParcel(Parcel source) {
        return new OAEventsListBean(source);
    }

    @Override
    public OAEventsListBean[] newArray(int size) {
        return new OAEventsListBean[size];
    }
}
