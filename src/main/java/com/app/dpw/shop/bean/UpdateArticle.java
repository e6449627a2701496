/*
 * Carries an article's id, title, content, counts, update time and an images string through an
 * Android Parcel. The fields are written in declaration order, and CREATOR reads them in that same
 * order into an object made with the no-argument constructor. A new field has to be added at the
 * matching position on both sides.
 */
package com.app.dpw.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateArticle implements Parcelable{
    public String article_id;//文章id
    public String article_title;//标题
    public String article_content;  //文章内容
    public String view;//查看数
    public String count ;//点赞数
    public String update_time;   //发布时间
    public String images;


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
        dest.writeString(this.images);
    }

    public UpdateArticle() {
    }

    public static final Creator<UpdateArticle> CREATOR = new Creator<UpdateArticle>() {
        @Override
        public UpdateArticle createFromParcel(Parcel source) {
            // Each readString takes the next string in sequence, so one skipped read would shift
            // every later value into the wrong field.
            UpdateArticle article = new UpdateArticle();
            article.article_id = source.readString();
            article.article_title = source.readString();
            article.article_content = source.readString();
            article.view = source.readString();
            article.count = source.readString();
            article.update_time = source.readString();
            article.images = source.readString();
            return article;
        }

        @Override
        public UpdateArticle[] newArray(int size) {
            return new UpdateArticle[size];
        }
    };
}
