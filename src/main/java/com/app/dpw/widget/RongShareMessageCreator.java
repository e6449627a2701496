/*
 * Rebuilds RongShareMessage objects from a Parcel for Android's Parcelable mechanism;
 * createFromParcel and newArray delegate to typed helpers.
 */
package com.app.dpw.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class RongShareMessageCreator implements Parcelable.Creator
{
    public RongShareMessage createShareMessage(Parcel parcel)
    {
        // Reading the fields is left to the message's Parcel constructor.
        return new RongShareMessage(parcel);
    }

    public RongShareMessage[] createShareMessageArray(int size)
    {
        return new RongShareMessage[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return createShareMessage(parcel);
    }

    @Override
    public Object[] newArray(int size)
    {
        return createShareMessageArray(size);
    }
}
