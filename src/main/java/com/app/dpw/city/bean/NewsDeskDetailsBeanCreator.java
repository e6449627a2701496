/*
 * Rebuilds NewsDeskDetailsBean by creating a bean with the default constructor and assigning its
 * fields from the parcel, because the bean has no Parcel constructor. It also allocates arrays for
 * the framework.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class NewsDeskDetailsBeanCreator implements Parcelable.Creator<NewsDeskDetailsBean> {
    @Override
    public NewsDeskDetailsBean createFromParcel(Parcel source) {
        // Mirrors writeToParcel: seven strings in order, then the presence byte. A flag other than
        // 0x01 leaves banner null.
        NewsDeskDetailsBean bean = new NewsDeskDetailsBean();
        bean.news_id = source.readString();
        bean.news_name = source.readString();
        bean.logo = source.readString();
        bean.view = source.readString();
        bean.phone = source.readString();
        bean.news_content = source.readString();
        bean.collect = source.readString();
        byte bannerFlag = source.readByte();
        if (bannerFlag == 0x01) {
            // readList adds each element to this fresh ArrayList, and loads element classes with
            // the class loader passed in.
            bean.banner = new ArrayList<>();
            source.readList(bean.banner, NewsArticleDetailBean.class.getClassLoader());
        } else {
            bean.banner = null;
        }
        return bean;
    }

    @Override
    public NewsDeskDetailsBean[] newArray(int size) {
        return new NewsDeskDetailsBean[size];
    }
}
