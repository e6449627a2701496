/*
 * Rebuilds MessageBoxDeliveryNoticeBean from a parcel through its protected constructor, and makes
 * typed arrays of it for the Parcelable framework.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageBoxDeliveryNoticeBeanCreator implements Parcelable.Creator<MessageBoxDeliveryNoticeBean> {
    public MessageBoxDeliveryNoticeBean createFromParcel(Parcel source) {
        return new MessageBoxDeliveryNoticeBean(source);
    }

    public MessageBoxDeliveryNoticeBean[] newArray(int size) {
        return new MessageBoxDeliveryNoticeBean[size];
    }
}
