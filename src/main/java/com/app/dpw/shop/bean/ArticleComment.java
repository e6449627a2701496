/*
 * Carries one comment's text fields plus the commenting member, and can be passed through an
 * Android Parcel. writeToParcel writes six strings and then the member. The Parcel constructor,
 * reached through CREATOR, reads them back in the same order.
 */
package com.app.dpw.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.dpw.bean.Member;

public class ArticleComment implements Parcelable {

    /**
     * 文章评语ID
     */
    public String id;
    /**
     * 会员ID
     */
    public String member_id;
    /**
     * 昵称
     */
    public String nickname;
    /**
     * 添加时间
     */
    public String createtime;
    /**
     * 评论内容
     */
    public String content;
    /**
     * 头像
     */
    public String avatar;

    public Member member;

    /**
     * Empty constructor for code that fills the public fields directly.
     */
    public ArticleComment() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * alone would shift every later value into the wrong field.
     */
    protected ArticleComment(Parcel in) {
        id = in.readString();
        member_id = in.readString();
        nickname = in.readString();
        createtime = in.readString();
        content = in.readString();
        avatar = in.readString();
        // Uses Member's class loader so the nested Parcelable class can be found. A null member
        // written by writeParcelable reads back as null.
        member = in.readParcelable(Member.class.getClassLoader());
    }

    public static final Creator<ArticleComment> CREATOR = new Creator<ArticleComment>() {
        @Override
        public ArticleComment createFromParcel(Parcel in) {
            return new ArticleComment(in);
        }

        @Override
        public ArticleComment[] newArray(int size) {
            return new ArticleComment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(member_id);
        dest.writeString(nickname);
        dest.writeString(createtime);
        dest.writeString(content);
        dest.writeString(avatar);
        dest.writeParcelable(member, flags);
    }
}
