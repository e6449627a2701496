/*
 * Parcelable creator for PayZjzResult: it calls the protected Parcel constructor and allocates
 * arrays of the class.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PayZjzResult$1 implements Parcelable.Creator<PayZjzResult> {
    @Override
    public PayZjzResult createFromParcel(Parcel source) {
        return new PayZjzResult(source);
    }

    @Override
    public PayZjzResult[] newArray(int size) {
        return new PayZjzResult[size];
    }
}
