/*
 * Rebuilds OAHomeNoticationMessageBean from a Parcel through its protected constructor and
 * allocates arrays of it for Parcel's array reads.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OAHomeNoticationMessageBeanCreator implements Parcelable.Creator<OAHomeNoticationMessageBean> {
    @Override
    public OAHomeNoticationMessageBean createFromParcel(Parcel source) {
        return new OAHomeNoticationMessageBean(source);
    }

    @Override
    public OAHomeNoticationMessageBean[] newArray(int size) {
        return new OAHomeNoticationMessageBean[size];
    }
}
