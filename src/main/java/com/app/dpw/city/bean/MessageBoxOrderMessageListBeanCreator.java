/*
 * Rebuilds MessageBoxOrderMessageListBean from a parcel through its protected constructor, and
 * allocates arrays of it for the framework.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageBoxOrderMessageListBeanCreator implements Parcelable.Creator<MessageBoxOrderMessageListBean> {
    public MessageBoxOrderMessageListBean createFromParcel(Parcel source) {
        return new MessageBoxOrderMessageListBean(source);
    }

    public MessageBoxOrderMessageListBean[] newArray(int size) {
        return new MessageBoxOrderMessageListBean[size];
    }
}
