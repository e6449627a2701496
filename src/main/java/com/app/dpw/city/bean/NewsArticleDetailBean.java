/*
 * Carries one news article through an Android Parcel: its id, title, content, view, count, update
 * time, comment count, the is_zan flag, and the comment and banner lists. writeToParcel and the
 * Parcel constructor use the same ten-field order, and NewsArticleDetailBeanCreator calls the
 * constructor.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.dpw.bean.Banner;

import java.util.ArrayList;

public class NewsArticleDetailBean implements Parcelable {

    public String article_id;
    public String article_title;
    public String article_content;

    public String view;
    public int count;
    public String update_time;
    public String comment_count;

    /**
     * Defaults to -1, which is outside the 0 and 1 values listed, and keeps that value across a
     * parcel round trip.
     */
    public int is_zan = -1;//0:没有赞，1：赞过
    public ArrayList<NewsCommentBean> comment;
    public ArrayList<Banner> banner;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.article_id);
        dest.writeString(this.article_title);
        dest.writeString(this.article_content);
        dest.writeString(this.view);
        dest.writeInt(this.count);
        dest.writeString(this.update_time);
        dest.writeString(this.comment_count);
        dest.writeInt(this.is_zan);
        // writeTypedList records a null list as length -1, and createTypedArrayList turns that
        // back into null, so a missing comment or banner list stays null instead of becoming
        // empty.
        dest.writeTypedList(this.comment);
        dest.writeTypedList(this.banner);
    }

    public NewsArticleDetailBean() {
    }

    protected NewsArticleDetailBean(Parcel in) {
        this.article_id = in.readString();
        this.article_title = in.readString();
        this.article_content = in.readString();
        this.view = in.readString();
        this.count = in.readInt();
        this.update_time = in.readString();
        this.comment_count = in.readString();
        this.is_zan = in.readInt();
        this.comment = in.createTypedArrayList(NewsCommentBean.CREATOR);
        this.banner = in.createTypedArrayList(Banner.CREATOR);
    }

    public static final Creator<NewsArticleDetailBean> CREATOR = new NewsArticleDetailBeanCreator();
}
