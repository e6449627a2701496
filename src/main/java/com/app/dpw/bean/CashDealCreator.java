/*
 * Provides CashDeal.CREATOR, handing each Parcel to the CashDeal Parcel constructor, which reads
 * the six fields in write order.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CashDealCreator implements Parcelable.Creator<CashDeal> {
    @Override
    public CashDeal createFromParcel(Parcel source) {
        return new CashDeal(source);
    }

    @Override
    public CashDeal[] newArray(int size) {
        return new CashDeal[size];
    }
}
