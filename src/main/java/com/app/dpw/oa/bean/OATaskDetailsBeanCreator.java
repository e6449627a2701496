/*
 * Reconstructs task details, including their lists, from a Parcel, and allocates arrays of task
 * detail beans.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OATaskDetailsBeanCreator implements Parcelable.Creator<OATaskDetailsBean> {
    @Override
    public OATaskDetailsBean createFromParcel(Parcel source) {
        return new OATaskDetailsBean(source);
    }

    @Override
    public OATaskDetailsBean[] newArray(int size) {
        return new OATaskDetailsBean[size];
    }
}
