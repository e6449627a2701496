/*
 * Holds one comment with its author member and image strings as a Parcelable. writeToParcel writes
 * five strings, then the member through writeParcelable and the image list through
 * writeStringList. The public Parcel constructor, also used by CREATOR, reads them back in that
 * order.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.dpw.bean.Member;

import java.util.List;

public class MessageBoxAppraiseComment implements Parcelable {

    public String comment_id;
    public String member_id;
    public String order_id;
    public String comment;
    public String add_time;
    public Member member;
    public List<String> images;

    public MessageBoxAppraiseComment() {
    }

    public MessageBoxAppraiseComment(Parcel in) {
        comment_id = in.readString();
        member_id = in.readString();
        order_id = in.readString();
        comment = in.readString();
        add_time = in.readString();
        // readParcelable resolves the concrete class from the name that writeParcelable stored,
        // using Member's class loader.
        member = in.readParcelable(Member.class.getClassLoader());
        // createStringArrayList returns null when writeStringList was given null, so images keeps
        // its null state across the round trip.
        images = in.createStringArrayList();
    }

    public static final Creator<MessageBoxAppraiseComment> CREATOR = new Creator<MessageBoxAppraiseComment>() {
        @Override
        public MessageBoxAppraiseComment createFromParcel(Parcel in) {
            return new MessageBoxAppraiseComment(in);
        }

        @Override
        public MessageBoxAppraiseComment[] newArray(int size) {
            return new MessageBoxAppraiseComment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(comment_id);
        dest.writeString(member_id);
        dest.writeString(order_id);
        dest.writeString(comment);
        dest.writeString(add_time);
        dest.writeParcelable(member, flags);
        dest.writeStringList(images);
    }
}
