/*
 * Wraps a MessageBoxAppraiseComment with an order id and a message title, body and time for
 * parceling. writeToParcel writes the four strings and then the nested comment. The Parcel
 * constructor, reached through CREATOR, reads them in that order even though comment is declared
 * first.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.dpw.shop.bean.Comment;

    /*评论消息bean*/

public class MessageBoxCommentMessageBean implements Parcelable {
    public MessageBoxAppraiseComment comment;
    public String order_id;
    public String message_title;
    public String message_body;
    public String message_time;

    /**
     * No other constructor is declared, so instances come from CREATOR.
     */
    protected MessageBoxCommentMessageBean(Parcel in) {
        order_id = in.readString();
        message_title = in.readString();
        message_body = in.readString();
        message_time = in.readString();
        comment = in.readParcelable(Comment.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order_id);
        dest.writeString(message_title);
        dest.writeString(message_body);
        dest.writeString(message_time);
        dest.writeParcelable(comment, flags);
    }

    public static final Creator<MessageBoxCommentMessageBean> CREATOR = new Creator<MessageBoxCommentMessageBean>() {
        @Override
        public MessageBoxCommentMessageBean createFromParcel(Parcel in) {
            return new MessageBoxCommentMessageBean(in);
        }

        @Override
        public MessageBoxCommentMessageBean[] newArray(int size) {
            return new MessageBoxCommentMessageBean[size];
        }
    };

    @Override
    public String toString() {
        // Uses the nested comment's own toString, and string concatenation prints null when the
        // comment is absent.
        return "MessageBoxCommentMessageBean{" +
                "comment=" + comment +
                ", order_id='" + order_id + '\'' +
                ", message_title='" + message_title + '\'' +
                ", message_body='" + message_body + '\'' +
                ", message_time='" + message_time + '\'' +
                '}';
    }
}
