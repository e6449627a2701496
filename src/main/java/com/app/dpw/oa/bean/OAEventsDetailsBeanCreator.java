/*
 * Rebuilds OAEventsDetailsBean from a Parcel through its protected constructor and allocates
 * arrays of it for Parcel's array reads.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OAEventsDetailsBeanCreator implements Parcelable.Creator<OAEventsDetailsBean> {
    @Override
    public OAEventsDetailsBean createFromParcel(Parcel in) {
        return new OAEventsDetailsBean(in);
    }

    @Override
    public OAEventsDetailsBean[] newArray(int size) {
        return new OAEventsDetailsBean[size];
    }
}
