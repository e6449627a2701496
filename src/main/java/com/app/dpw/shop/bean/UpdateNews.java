/*
 * Holds a news item as ten strings ending in imgs and lets it pass through an Android Parcel.
 * writeToParcel writes them in declaration order. CREATOR reads them back in that order into a new
 * object made with the default constructor.
 */
package com.app.dpw.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateNews implements Parcelable {

    public String news_id;
    public String news_name;
    public String logo;
    public String logo_x;
    public String logo_y;
    public String phone;
    public String createtime;
    public String keyword;
    public String news_content;
    public String imgs;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed: writeString records a null marker and readString returns null
        // again.
        dest.writeString(this.news_id);
        dest.writeString(this.news_name);
        dest.writeString(this.logo);
        dest.writeString(this.logo_x);
        dest.writeString(this.logo_y);
        dest.writeString(this.phone);
        dest.writeString(this.createtime);
        dest.writeString(this.keyword);
        dest.writeString(this.news_content);
        dest.writeString(this.imgs);
    }

    public UpdateNews() {
    }


    public static final Creator<UpdateNews> CREATOR = new Creator<UpdateNews>() {
        @Override
        public UpdateNews createFromParcel(Parcel source) {
            // The object is built empty and filled field by field, so the reads must follow the
            // exact order of the writes above, or keyword and news_content, for example, would
            // trade values.
            UpdateNews mEntity = new UpdateNews();
            mEntity.news_id = source.readString();
            mEntity.news_name = source.readString();
            mEntity.logo = source.readString();
            mEntity.logo_x = source.readString();
            mEntity.logo_y = source.readString();
            mEntity.phone = source.readString();
            mEntity.createtime = source.readString();
            mEntity.keyword = source.readString();
            mEntity.news_content = source.readString();
            mEntity.imgs = source.readString();
            return mEntity;
        }

        @Override
        public UpdateNews[] newArray(int size) {
            return new UpdateNews[size];
        }
    };
}
