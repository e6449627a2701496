/*
 * Rebuilds RongNameCardMessage objects from a Parcel for Android's Parcelable mechanism;
 * createFromParcel and newArray hand off to typed helpers.
 */
package com.app.dpw.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class RongNameCardMessageCreator implements Parcelable.Creator
{
    public RongNameCardMessage createNameCardMessage(Parcel parcel)
    {
        // Reading the fields is left to the message's Parcel constructor.
        return new RongNameCardMessage(parcel);
    }

    public RongNameCardMessage[] createNameCardMessageArray(int size)
    {
        return new RongNameCardMessage[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return createNameCardMessage(parcel);
    }

    @Override
    public Object[] newArray(int size)
    {
        return createNameCardMessageArray(size);
    }
}
