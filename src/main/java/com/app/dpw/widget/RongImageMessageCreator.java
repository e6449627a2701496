/*
 * Rebuilds RongImageMessage objects from a Parcel for Android's Parcelable mechanism; the untyped
 * interface methods delegate to typed helpers.
 */
package com.app.dpw.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class RongImageMessageCreator implements Parcelable.Creator
{
    public RongImageMessage createImageMessage(Parcel parcel)
    {
        return new RongImageMessage(parcel);
    }

    public RongImageMessage[] createImageMessageArray(int size)
    {
        // Array entries start null, and a negative size throws NegativeArraySizeException.
        return new RongImageMessage[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return createImageMessage(parcel);
    }

    @Override
    public Object[] newArray(int size)
    {
        return createImageMessageArray(size);
    }
}
