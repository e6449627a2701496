/*
 * Wraps a list of NewsDeskDetailBean columns for an Android Parcel, writing a 0x00 byte for a null
 * list, or 0x01 followed by the elements. NewsDeskDetailListBeanCreator reads it back, because the
 * class has no Parcel constructor.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewsDeskDetailListBean implements Parcelable {

    public List<NewsDeskDetailBean> newsDeskDetailList;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.newsDeskDetailList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.newsDeskDetailList);
        }
    }

    public static final Creator<NewsDeskDetailListBean> CREATOR = new NewsDeskDetailListBeanCreator();
}
