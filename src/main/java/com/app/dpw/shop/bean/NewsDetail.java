/*
 * Holds a news item's full detail, including a banner list of AlbumInfo, and lets it pass through
 * an Android Parcel. writeToParcel writes nine strings in a fixed order, then a presence byte and
 * the list. CREATOR builds a new object through the no-argument constructor and reads the same
 * sequence back.
 */
package com.app.dpw.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.dpw.bean.AlbumInfo;

import java.util.ArrayList;
import java.util.List;

public class NewsDetail  implements Parcelable{

    public String createtime;
    public String logo_x;
    public String logo_y;
    public String phone;
    public String logo;
    public String news_id;
    public String news_name;


    public String news_content;
    public String keyword;


    /**
     * Starts as an empty list, but after a parcel round trip it is null if it was null when
     * written.
     */
    public List<AlbumInfo> banner = new ArrayList<>();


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
        dest.writeString(this.phone);
        dest.writeString(this.news_content);
        dest.writeString(this.keyword);
        // The 0/1 byte tells the reader whether a list follows; without it, a null banner could
        // not be told apart from the data after it.
        if (banner == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(banner);
        }
    }

    public NewsDetail() {
    }



    public static final Creator<NewsDetail> CREATOR = new Creator<NewsDetail>() {
        @Override
        public NewsDetail createFromParcel(Parcel source) {
            NewsDetail newsDetail = new NewsDetail();
            newsDetail.news_id = source.readString();
            newsDetail.news_name = source.readString();
            newsDetail.logo = source.readString();
            newsDetail.logo_x = source.readString();
            newsDetail.logo_y = source.readString();
            newsDetail.createtime = source.readString();
            newsDetail.phone = source.readString();
            newsDetail.news_content = source.readString();
            newsDetail.keyword = source.readString();
            if (source.readByte() == 1) {
                newsDetail.banner = new ArrayList<>();
                // AlbumInfo's class loader lets readList find the element type when it rebuilds
                // the entries.
                source.readList(newsDetail.banner, AlbumInfo.class.getClassLoader());
            } else {
                newsDetail.banner = null;
            }

            return newsDetail;
        }

        @Override
        public NewsDetail[] newArray(int size) {
            return new NewsDetail[size];
        }
    };
}
