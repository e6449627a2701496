/*
 * Rebuilds NewsDeskDetailBean by filling a default-constructed bean with two strings, then reading
 * a presence byte and, when it is 0x01, the article list.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class NewsDeskDetailBeanCreator implements Parcelable.Creator<NewsDeskDetailBean> {
    @Override
    public NewsDeskDetailBean createFromParcel(Parcel source) {
        NewsDeskDetailBean bean = new NewsDeskDetailBean();
        bean.ac_id = source.readString();
        bean.ac_name = source.readString();
        // checked is not written to the parcel, so it always comes back false. Any flag other than
        // 0x01 gives a null list.
        byte articleFlag = source.readByte();
        if (articleFlag == 0x01) {
            bean.article = new ArrayList<>();
            source.readList(bean.article, NewsArticleDetailBean.class.getClassLoader());
        } else {
            bean.article = null;
        }
        return bean;
    }

    @Override
    public NewsDeskDetailBean[] newArray(int size) {
        return new NewsDeskDetailBean[size];
    }
}
