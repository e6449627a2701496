/*
 * Holds an article's text fields with its comment and banner lists, and moves them through an
 * Android Parcel. writeToParcel writes seven strings, then for each list a presence byte (0 for
 * null, 1 otherwise) followed by the list. CREATOR reads the same sequence into a fresh instance.
 * The byte keeps null apart from empty: a null list comes back null, and an empty list comes back
 * as an empty ArrayList.
 */
package com.app.dpw.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.dpw.bean.Banner;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetail implements Parcelable {

    /**
     * 文章ID
     */
    public String article_id;
    /**
     * 文章标题
     */
    public String article_title;
    /**
     * 文章内容
     */
    public String article_content;
    /**
     * 浏览数
     */
    public String view;
    /**
     * 评论数
     */
    public String count;
    /**
     * 修改时间
     */
    public String update_time;
    public String ac_id;

    public List<ArticleComment> comment;
    public List<Banner> banner;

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
        dest.writeString(this.count);
        dest.writeString(this.update_time);
        dest.writeString(this.ac_id);
        // Presence flag: a null comment list writes only the byte 0, so the reader must skip
        // readList for it and go straight to the banner flag.
        if (comment == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.comment);
        }
        // Same flag scheme as the comment list; it must come after the comment list because the
        // reader expects that order.
        if (banner == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.banner);
        }
    }

    public static final Creator<ArticleDetail> CREATOR = new Creator<ArticleDetail>() {
        @Override
        public ArticleDetail createFromParcel(Parcel source) {
            // Built with the implicit no-argument constructor; fields are then assigned in exactly
            // the order writeToParcel wrote them.
            ArticleDetail articleDetail = new ArticleDetail();
            articleDetail.article_id = source.readString();
            articleDetail.article_title = source.readString();
            articleDetail.article_content = source.readString();
            articleDetail.view = source.readString();
            articleDetail.count = source.readString();
            articleDetail.update_time = source.readString();
            articleDetail.ac_id = source.readString();
            // Byte 1 means a list follows, and readList fills the new ArrayList in place. With
            // byte 0 nothing else was written for this list, so the field is set to null.
            if (source.readByte() == 1) {
                articleDetail.comment = new ArrayList<ArticleComment>();
                source.readList(articleDetail.comment, Comment.class.getClassLoader());
            } else {
                articleDetail.comment = null;
            }
            // The second flag belongs to banner. With byte 1 the banners are read using Banner's
            // class loader; otherwise banner stays null.
            if (source.readByte() == 1) {
                articleDetail.banner = new ArrayList<Banner>();
                source.readList(articleDetail.banner, Banner.class.getClassLoader());
            } else {
                articleDetail.banner = null;
            }
            return articleDetail;
        }

        @Override
        public ArticleDetail[] newArray(int size) {
            return new ArticleDetail[size];
        }
    };
}
