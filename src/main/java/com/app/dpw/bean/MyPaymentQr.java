/*
 * Holds a member's ids, names, avatar and a payqr string, and copies these six strings to and from
 * a Parcel in declaration order. The only constructor is the protected Parcel one, so new
 * instances come from CREATOR or from code in the same package or a subclass.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyPaymentQr implements Parcelable {


	public String member_id;// 会员ID
	public String member_name;// 会员名
	public String name;// 真实姓名
	public String nickname;// 昵称
	public String avatar;// 用户头像
	public String payqr;

	protected MyPaymentQr(Parcel in) {
		member_id = in.readString();
		member_name = in.readString();
		name = in.readString();
		nickname = in.readString();
		avatar = in.readString();
		payqr = in.readString();
	}
	public static final Creator<MyPaymentQr> CREATOR = new Creator<MyPaymentQr>() {
		@Override
		public MyPaymentQr createFromParcel(Parcel in) {
			return new MyPaymentQr(in);
		}

		@Override
		public MyPaymentQr[] newArray(int size) {
			return new MyPaymentQr[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(member_id);
		dest.writeString(member_name);
		dest.writeString(name);
		dest.writeString(nickname);
		dest.writeString(avatar);
		dest.writeString(payqr);
	}
}
