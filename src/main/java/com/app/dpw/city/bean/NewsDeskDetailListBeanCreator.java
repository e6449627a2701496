/*
 * Rebuilds NewsDeskDetailListBean from a default-constructed instance: it reads the presence byte
 * and, on 0x01, fills a new ArrayList with readList.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class NewsDeskDetailListBeanCreator implements Parcelable.Creator<NewsDeskDetailListBean> {
    @Override
    public NewsDeskDetailListBean createFromParcel(Parcel source) {
        NewsDeskDetailListBean bean = new NewsDeskDetailListBean();
        // Any byte other than 0x01, including the 0x00 that writeToParcel uses for null, leaves
        // the list null.
        byte newsDeskDetailListFlag = source.readByte();
        if (newsDeskDetailListFlag == 0x01) {
            bean.newsDeskDetailList = new ArrayList<>();
            source.readList(bean.newsDeskDetailList, NewsArticleDetailBean.class.getClassLoader());
        } else {
            bean.newsDeskDetailList = null;
        }
        return bean;
    }

    @Override
    public NewsDeskDetailListBean[] newArray(int size) {
        return new NewsDeskDetailListBean[size];
    }
}
