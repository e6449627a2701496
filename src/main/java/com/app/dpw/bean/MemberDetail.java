/*
 * Carries a user's UserInfo, a list of StoreInfo and five string settings across an Android
 * Parcel. writeToParcel writes the nested user with writeParcelable, the list with writeTypedList
 * and then the strings. The Parcel constructor, called from CREATOR, reads them back in that
 * order.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MemberDetail implements Parcelable {
	public UserInfo member;
	public List<com.app.dpw.city.bean.StoreInfo> store;
	public String  hasAuthLook;//是否有小区认证
	public String black_status;//1黑名单
	public String moment_my_open;//泡我的圈子关闭: 1 开启 0 关闭
	public String moment_friend_open;//看好友圈子关闭: 1 开启 0 关闭
	public String is_friend_phone;//该用户设置好友验证 1开启 0不开启,所以如果加好友:1，用申请好友时验证；0：直接加

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.member, flags);
		// writeTypedList writes no per-element class names, so the reader must use
		// StoreInfo.CREATOR. A null list is recorded as a length of -1.
		dest.writeTypedList(this.store);
		dest.writeString(this.hasAuthLook);
		dest.writeString(this.black_status);
		dest.writeString(this.moment_my_open);
		dest.writeString(this.moment_friend_open);
		dest.writeString(this.is_friend_phone);
	}

	public MemberDetail() {
	}

	protected MemberDetail(Parcel in) {
		// readParcelable needs a loader that can see UserInfo, and a member written as null comes
		// back as null.
		this.member = in.readParcelable(UserInfo.class.getClassLoader());
		// createTypedArrayList returns null when the writer recorded a null list, so store may be
		// null after unparceling.
		this.store = in.createTypedArrayList(com.app.dpw.city.bean.StoreInfo.CREATOR);
		this.hasAuthLook = in.readString();
		this.black_status = in.readString();
		this.moment_my_open = in.readString();
		this.moment_friend_open = in.readString();
		this.is_friend_phone = in.readString();
	}

	public static final Parcelable.Creator<MemberDetail> CREATOR = new Parcelable.Creator<MemberDetail>() {
		@Override
		public MemberDetail createFromParcel(Parcel source) {
			return new MemberDetail(source);
		}

		@Override
		public MemberDetail[] newArray(int size) {
			return new MemberDetail[size];
		}
	};
}
