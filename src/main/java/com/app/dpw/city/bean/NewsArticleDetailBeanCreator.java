/*
 * Rebuilds NewsArticleDetailBean from a parcel through its protected constructor, and allocates
 * arrays of it for the framework.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class NewsArticleDetailBeanCreator implements Parcelable.Creator<NewsArticleDetailBean> {
    @Override
    public NewsArticleDetailBean createFromParcel(Parcel source) {
        return new NewsArticleDetailBean(source);
    }

    @Override
    public NewsArticleDetailBean[] newArray(int size) {
        return new NewsArticleDetailBean[size];
    }
}
