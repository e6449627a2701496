/*
 * Carries a chat user's id, portrait URI, name and nickname as a Parcelable: writeToParcel
 * flattens the four strings, and CREATOR rebuilds a copy through the protected Parcel constructor.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 融云用户信息
 *
 */
public class RongCloundUser implements Parcelable {

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order must match the reads in the Parcel constructor one for one; reordering either
		// side shifts every later field into the wrong member.
		dest.writeString(this.userId);
		dest.writeString(this.portraitUri);
		dest.writeString(this.name);
		dest.writeString(this.nickname);
	}

	public RongCloundUser() {
	}

	protected RongCloundUser(Parcel in) {
		this.userId = in.readString();
		this.portraitUri = in.readString();
		this.name = in.readString();
		this.nickname = in.readString();
	}

	public static final Parcelable.Creator<RongCloundUser> CREATOR = new Parcelable.Creator<RongCloundUser>() {
		@Override
		public RongCloundUser createFromParcel(Parcel source) {
			return new RongCloundUser(source);
		}

		@Override
		public RongCloundUser[] newArray(int size) {
			return new RongCloundUser[size];
		}
	};
	/**
	 * 登陆用户标识符
	 */
	public String userId;
	/**
	 * 头像
	 */
	public String portraitUri;
	/**
	 * 名字
	 */
	public String name;
	/**
	 * 昵称
	 */
	public String nickname;
}
