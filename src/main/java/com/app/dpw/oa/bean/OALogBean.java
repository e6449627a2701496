/*
 * Holds one page of work-log results, a count string plus a list of OALogListBean entries, and
 * carries both across Android Parcels. A Parcel is read back by position, so writeToParcel and the
 * Parcel constructor must both handle count first and the list second.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 工作日志
 */

public class OALogBean implements Parcelable {
    public String count;//日志条数
    public ArrayList<OALogListBean> data;//日志列表

    public OALogBean() {
    }

    protected OALogBean(Parcel in) {
        count = in.readString();
        // Each entry is rebuilt through OALogListBean.CREATOR, and a null list written by
        // writeTypedList is read back as null rather than as an empty list.
        data = in.createTypedArrayList(OALogListBean.CREATOR);
    }

    public static final Creator<OALogBean> CREATOR = new Creator<OALogBean>() {
        @Override
        public OALogBean createFromParcel(Parcel in) {
            return new OALogBean(in);
        }

        @Override
        public OALogBean[] newArray(int size) {
            return new OALogBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(count);
        dest.writeTypedList(data);
    }
}
