/*
 * Restores roster member details from a Parcel by calling the bean's Parcel constructor, and
 * creates arrays of roster detail beans.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OARosterDetailsBeanCreator implements Parcelable.Creator<OARosterDetailsBean> {
    @Override
    public OARosterDetailsBean createFromParcel(Parcel in) {
        return new OARosterDetailsBean(in);
    }

    @Override
    public OARosterDetailsBean[] newArray(int size) {
        return new OARosterDetailsBean[size];
    }
}
