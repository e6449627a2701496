/*
 * Rebuilds MessageBoxRefundReasonBean through its protected Parcel constructor, and allocates
 * typed arrays for the Parcelable framework.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageBoxRefundReasonBeanCreator implements Parcelable.Creator<MessageBoxRefundReasonBean> {
    public MessageBoxRefundReasonBean createFromParcel(Parcel source) {
        return new MessageBoxRefundReasonBean(source);
    }

    public MessageBoxRefundReasonBean[] newArray(int size) {
        return new MessageBoxRefundReasonBean[size];
    }
}
