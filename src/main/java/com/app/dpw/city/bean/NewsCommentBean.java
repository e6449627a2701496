package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One reader comment under a news article.
 * Parceled as strings in the order avatar, nickname, content, createtime.
 */
public class NewsCommentBean implements Parcelable {
    public String avatar;
    public String nickname;
    public String content;
    public String createtime;

    public NewsCommentBean() {
    }

    protected NewsCommentBean(Parcel in) {
        avatar = in.readString();
        nickname = in.readString();
        content = in.readString();
        createtime = in.readString();
    }

    public static final Creator<NewsCommentBean> CREATOR = new Creator<NewsCommentBean>() {
        @Override
        public NewsCommentBean createFromParcel(Parcel in) {
            return new NewsCommentBean(in);
        }

        @Override
        public NewsCommentBean[] newArray(int size) {
            return new NewsCommentBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
        dest.writeString(nickname);
        dest.writeString(content);
        dest.writeString(createtime);
    }
}
