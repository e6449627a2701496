/*
 * Carries a moments post across an Android Parcel: ids, text, location, pictures, video, author
 * fields, likes, replies and the liked marker. writeToParcel writes strings and three lists, and
 * each list sits behind a presence byte. CREATOR reads them into a new instance in the same
 * sequence.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Moments implements Parcelable {

	public String mid;
	public String member_id;
	public String content;
	public String location;
	public List<String> m_pic;
	public List<Banner> images;
	public String movie;
	public String movie_pic;

	public String time;
	public String status;
	public String name;
	public String nickname;
	public String avatar;
	public List<Likes> likes;
	public List<Replay> reply;
	public String liked;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mid);
		dest.writeString(member_id);
		dest.writeString(content);
		dest.writeString(location);
		// A 0x00 byte stands for a null m_pic, and 0x01 is followed by the list itself.
		if (m_pic == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(m_pic);
		}
		dest.writeString(time);
		dest.writeString(status);
		dest.writeString(name);
		dest.writeString(nickname);
		dest.writeString(avatar);
		// movie and movie_pic are written after avatar, not in declaration order. The reader
		// follows this write order, not the field order.
		dest.writeString(movie);
		dest.writeString(movie_pic);
		if (likes == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(likes);
		}
		if (reply == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(reply);
		}
		dest.writeString(liked);
	}

	public static final Creator<Moments> CREATOR = new Creator<Moments>() {
		@Override
		public Moments createFromParcel(Parcel in) {
			// There is no Parcel constructor, so the fields are set on a default instance in the
			// exact order that writeToParcel produced them.
			Moments gc = new Moments();
			gc.mid = in.readString();
			gc.member_id = in.readString();
			gc.content = in.readString();
			gc.location = in.readString();
			// The flag byte is read before anything else in the block. 0x01 creates a new list to
			// fill, and any other value leaves m_pic null.
			if (in.readByte() == 0x01) {
				gc.m_pic = new ArrayList<String>();
				in.readList(gc.m_pic, String.class.getClassLoader());
			} else {
				gc.m_pic = null;
			}
			gc.time = in.readString();
			gc.status = in.readString();
			gc.name = in.readString();
			gc.nickname = in.readString();
			gc.avatar = in.readString();
			gc.movie = in.readString();
			gc.movie_pic = in.readString();
			// likes and then reply are read with the same flag-and-list pattern, in the order they
			// were written, before the final liked string.
			if (in.readByte() == 0x01) {
				gc.likes = new ArrayList<Likes>();
				in.readList(gc.likes, Likes.class.getClassLoader());
			} else {
				gc.likes = null;
			}
			if (in.readByte() == 0x01) {
				gc.reply = new ArrayList<Replay>();
				in.readList(gc.reply, Replay.class.getClassLoader());
			} else {
				gc.reply = null;
			}
			gc.liked = in.readString();
			return gc;
		}

		@Override
		public Moments[] newArray(int size) {
			return new Moments[size];
		}
	};
}
