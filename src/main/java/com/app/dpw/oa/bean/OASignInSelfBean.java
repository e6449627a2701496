/*
 * Carries the current member's sign-in summary as three strings and copies them through an Android
 * Parcel in the order name, avatar, times.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 签到主界面
 *
 */
public class OASignInSelfBean implements Parcelable {

	public String member_name;// 姓名
	public String avatar;// 头像
	public String times;// 签到次数

	/**
	 * Only a Parcel constructor is declared, so new instances need a Parcel.
	 */
	protected OASignInSelfBean(Parcel in) {
		member_name = in.readString();
		avatar = in.readString();
		times = in.readString();
	}

	public static final Creator<OASignInSelfBean> CREATOR = new OASignInSelfBeanCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(member_name);
		dest.writeString(avatar);
		dest.writeString(times);
	}
}
