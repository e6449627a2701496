/*
 * Holds a news column's id, name, logo, creation time, view, count and comment values, all as
 * strings, and writes them to a Parcel. NewsDeskBeanCreator reads the same seven strings back in
 * this order, starting from the default constructor.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 资讯栏目
 */
public class NewsDeskBean implements Parcelable {

    public String news_id;
    public String news_name;
    public String logo;
    public String createtime;
    public String view;
    public String count;
    public String comment;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.news_id);
        dest.writeString(this.news_name);
        dest.writeString(this.logo);
        dest.writeString(this.createtime);
        dest.writeString(this.view);
        dest.writeString(this.count);
        dest.writeString(this.comment);
    }


    public static final Creator<NewsDeskBean> CREATOR = new NewsDeskBeanCreator();
}
