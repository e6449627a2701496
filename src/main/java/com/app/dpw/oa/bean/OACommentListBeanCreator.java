/*
 * Rebuilds OACommentListBean from a Parcel through its protected constructor and allocates arrays
 * of it for Parcel's array reads.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OACommentListBeanCreator implements Parcelable.Creator<OACommentListBean> {
    @Override
    public OACommentListBean createFromParcel(Parcel source) {
        return new OACommentListBean(source);
    }

    @Override
    public OACommentListBean[] newArray(int size) {
        return new OACommentListBean[size];
    }
}
