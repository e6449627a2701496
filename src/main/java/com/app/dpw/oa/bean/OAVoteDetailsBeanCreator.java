/*
 * Restores vote details from a Parcel through the bean's protected constructor, and allocates
 * arrays of vote detail beans.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OAVoteDetailsBeanCreator implements Parcelable.Creator<OAVoteDetailsBean> {
    @Override
    public OAVoteDetailsBean createFromParcel(Parcel in) {
        return new OAVoteDetailsBean(in);
    }

    @Override
    public OAVoteDetailsBean[] newArray(int size) {
        return new OAVoteDetailsBean[size];
    }
}
