package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A headline of the city home page.
 * Parceled as strings in the order title.
 */
public class TopNews implements Parcelable {
    public String title;

    public TopNews() {
    }

    protected TopNews(Parcel in) {
        title = in.readString();
    }

    public static final Creator<TopNews> CREATOR = new Creator<TopNews>() {
        @Override
        public TopNews createFromParcel(Parcel in) {
            return new TopNews(in);
        }

        @Override
        public TopNews[] newArray(int size) {
            return new TopNews[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }
}
