/*
 * Rebuilds NewsDeskBean without a Parcel constructor: it creates an empty bean with the default
 * constructor and assigns each field straight from the parcel.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class NewsDeskBeanCreator implements Parcelable.Creator<NewsDeskBean> {
    @Override
    public NewsDeskBean createFromParcel(Parcel source) {
        NewsDeskBean bean = new NewsDeskBean();

        // Reads must follow the order of writeToParcel exactly; swapping two reads would silently
        // swap those fields.
        bean.news_id = source.readString();
        bean.news_name = source.readString();
        bean.logo = source.readString();
        bean.createtime = source.readString();
        bean.view = source.readString();
        bean.count = source.readString();
        bean.comment = source.readString();
        return bean;
    }

    @Override
    public NewsDeskBean[] newArray(int size) {
        return new NewsDeskBean[size];
    }
}
