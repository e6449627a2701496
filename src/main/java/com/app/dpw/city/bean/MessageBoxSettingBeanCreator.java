/*
 * Turns a parcel back into MessageBoxSettingBean through its Parcel constructor, and makes arrays
 * of it for the framework.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageBoxSettingBeanCreator implements Parcelable.Creator<MessageBoxSettingBean> {
    public MessageBoxSettingBean createFromParcel(Parcel source) {
        return new MessageBoxSettingBean(source);
    }

    public MessageBoxSettingBean[] newArray(int size) {
        return new MessageBoxSettingBean[size];
    }
}
