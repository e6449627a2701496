/*
 * Carries sign-in and reminder settings as six strings and copies them through an Android Parcel,
 * in a fixed order shared by the constructor and writeToParcel.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OASignInSelfDetailsBean implements Parcelable {

	public String sign_start;// 签到开始时间
	public String sign_end;// 签到结束时间
	public String notice_start;// 提醒开始时间
	public String notice_end;// 提醒结束时间
	/**
	 * The two switches are strings rather than booleans, so they are parceled with writeString
	 * like the four time fields.
	 */
	public String shake;// 震动开关
	public String ring;// 响铃开关

	protected OASignInSelfDetailsBean(Parcel in) {
		sign_start = in.readString();
		sign_end = in.readString();
		notice_start = in.readString();
		notice_end = in.readString();
		shake = in.readString();
		ring = in.readString();
	}

	public static final Creator<OASignInSelfDetailsBean> CREATOR = new OASignInSelfDetailsBeanCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(sign_start);
		dest.writeString(sign_end);
		dest.writeString(notice_start);
		dest.writeString(notice_end);
		dest.writeString(shake);
		dest.writeString(ring);
	}
}
