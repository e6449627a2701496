/*
 * Lets the Parcelable framework rebuild MessageBoxOaCompanyMsgListBean through its protected
 * Parcel constructor, and allocates arrays of it.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageBoxOaCompanyMsgListBeanCreator implements Parcelable.Creator<MessageBoxOaCompanyMsgListBean> {
    public MessageBoxOaCompanyMsgListBean createFromParcel(Parcel source) {
        return new MessageBoxOaCompanyMsgListBean(source);
    }

    public MessageBoxOaCompanyMsgListBean[] newArray(int size) {
        return new MessageBoxOaCompanyMsgListBean[size];
    }
}
