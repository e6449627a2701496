package com.app.dpw.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One article of a news outlet as News/MyNewsArticle/articleList sends it; view and comment are counts.
 */
public class Article implements Parcelable {

    public String article_id;
    public String article_title;
    public String article_content;
    public String update_time;
    public String view;
    public String comment;

    public Article() {
    }

    protected Article(Parcel in) {
        article_id = in.readString();
        article_title = in.readString();
        article_content = in.readString();
        update_time = in.readString();
        view = in.readString();
        comment = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(article_id);
        dest.writeString(article_title);
        dest.writeString(article_content);
        dest.writeString(update_time);
        dest.writeString(view);
        dest.writeString(comment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel in) {
            return new Article(in);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };
}
