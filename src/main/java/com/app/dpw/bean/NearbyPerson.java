/*
 * Carries a nearby member's profile, location and status strings plus a list of store ids, and
 * round-trips them through a Parcel. Ten strings are written first and the store_id list last.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NearbyPerson implements Parcelable {

	public String member_id;// 会员ID
	public String vip;// VIP会员
	public String name;// 真实姓名
	public String nickname;// 昵称
	public String distance;// 距离
	public String latitude;// 纬度
	public String longitude;// 经度
	public String remark;// 动态内容
	public String avatar;// 头像
	public String friends;// 他是否是我好友
	public List<String> store_id;

	public NearbyPerson() {
	}

	/**
	 * Read order mirrors writeToParcel. Every entry is string data, so a mismatch shifts values
	 * silently rather than failing.
	 */
	protected NearbyPerson(Parcel in) {
		member_id = in.readString();
		vip = in.readString();
		name = in.readString();
		nickname = in.readString();
		distance = in.readString();
		latitude = in.readString();
		longitude = in.readString();
		remark = in.readString();
		avatar = in.readString();
		friends = in.readString();
		// createStringArrayList returns null when writeStringList was given a null list, and a new
		// list otherwise. store_id therefore keeps null apart from empty without the separate flag
		// byte used in NearbyDrop.
		store_id = in.createStringArrayList();
	}

	public static final Creator<NearbyPerson> CREATOR = new Creator<NearbyPerson>() {
		@Override
		public NearbyPerson createFromParcel(Parcel in) {
			return new NearbyPerson(in);
		}

		@Override
		public NearbyPerson[] newArray(int size) {
			return new NearbyPerson[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(member_id);
		dest.writeString(vip);
		dest.writeString(name);
		dest.writeString(nickname);
		dest.writeString(distance);
		dest.writeString(latitude);
		dest.writeString(longitude);
		dest.writeString(remark);
		dest.writeString(avatar);
		dest.writeString(friends);
		// store_id is written last, so any new field placed after it must also be read after
		// createStringArrayList in the constructor.
		dest.writeStringList(store_id);
	}
}
