/*
 * Rebuilds RongRedPacketMessage objects from a Parcel for Android's Parcelable mechanism; the
 * untyped interface methods call typed helpers.
 */
package com.app.dpw.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class RongRedPacketMessageCreator implements Parcelable.Creator
{
    public RongRedPacketMessage createRedPacketMessage(Parcel parcel)
    {
        return new RongRedPacketMessage(parcel);
    }

    public RongRedPacketMessage[] createRedPacketMessageArray(int size)
    {
        // Array entries start null, and a negative size throws NegativeArraySizeException.
        return new RongRedPacketMessage[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return createRedPacketMessage(parcel);
    }

    @Override
    public Object[] newArray(int size)
    {
        return createRedPacketMessageArray(size);
    }
}
