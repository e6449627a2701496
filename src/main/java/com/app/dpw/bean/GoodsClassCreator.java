/*
 * Implements GoodsClass.CREATOR, passing each Parcel to the GoodsClass Parcel constructor and
 * creating typed arrays on request.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class GoodsClassCreator implements Parcelable.Creator<GoodsClass> {
    @Override
    public GoodsClass createFromParcel(Parcel source) {
        return new GoodsClass(source);
    }

    @Override
    public GoodsClass[] newArray(int size) {
        return new GoodsClass[size];
    }
}
