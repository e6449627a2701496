/*
 * Summary of one news item as nine strings, with parcel support. The write order puts count before
 * view and zan, unlike the declaration. CREATOR reads them back in that written order into a new
 * object, so both sides must change together.
 */
package com.app.dpw.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsIndex implements Parcelable {
    public String news_id;
    public String news_name;
    public String logo;
    public String logo_x;
    public String logo_y;
    public String createtime;

    public String view;
    public String zan;
    public String count;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.news_id);
        dest.writeString(this.news_name);
        dest.writeString(this.logo);
        dest.writeString(this.logo_x);
        dest.writeString(this.logo_y);
        dest.writeString(this.createtime);
        dest.writeString(this.count);
        dest.writeString(this.view);
        dest.writeString(this.zan);
    }

    public static final Creator<NewsIndex> CREATOR = new Creator<NewsIndex>() {
        @Override
        public NewsIndex createFromParcel(Parcel source) {
            NewsIndex newsIndex = new NewsIndex();
            newsIndex.news_id = source.readString();
            newsIndex.news_name = source.readString();
            newsIndex.logo = source.readString();
            newsIndex.logo_x = source.readString();
            newsIndex.logo_y = source.readString();
            newsIndex.createtime = source.readString();
            // count is read right after createtime because that is where writeToParcel put it;
            // reading in declaration order would swap the values of view, zan and count.
            newsIndex.count = source.readString();
            newsIndex.view = source.readString();
            newsIndex.zan = source.readString();
            return newsIndex;
        }

        @Override
        public NewsIndex[] newArray(int size) {
            return new NewsIndex[size];
        }
    };
}
