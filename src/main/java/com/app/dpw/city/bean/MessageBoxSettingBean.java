/*
 * Holds four int settings, oa, news, store and order, and copies them to and from a Parcel in that
 * order. MessageBoxSettingBeanCreator calls the Parcel constructor, which must read the ints in
 * the same sequence that writeToParcel writes them.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageBoxSettingBean implements Parcelable {

    public int oa;
    public int news;
    public int store;
    public int order;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.oa);
        dest.writeInt(this.news);
        dest.writeInt(this.store);
        dest.writeInt(this.order);
    }

    public MessageBoxSettingBean() {
    }

    protected MessageBoxSettingBean(Parcel in) {
        this.oa = in.readInt();
        this.news = in.readInt();
        this.store = in.readInt();
        this.order = in.readInt();
    }

    public static final Parcelable.Creator<MessageBoxSettingBean> CREATOR = new MessageBoxSettingBeanCreator();
}
