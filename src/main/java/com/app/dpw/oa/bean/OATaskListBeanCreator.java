/*
 * Rebuilds a task list row from a Parcel, and creates arrays of task list rows for the Parcelable
 * framework.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OATaskListBeanCreator implements Parcelable.Creator<OATaskListBean> {
    @Override
    public OATaskListBean createFromParcel(Parcel in) {
        return new OATaskListBean(in);
    }

    @Override
    public OATaskListBean[] newArray(int size) {
        return new OATaskListBean[size];
    }
}
