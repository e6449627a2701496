/*
 * Carries one day's sign-in summary and its list of sign-in records, and copies both through an
 * Android Parcel. The outer bean writes three strings and then the record list behind a presence
 * byte; each nested Datas record writes nine strings and then its own picture list the same way.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OASignInListBean implements Parcelable {

	public String date;// 日期
	public String times;// 参与人数
	public String action;// 签到状态
	public ArrayList<Datas> data;// 签到人员信息

	/**
	 * One sign-in record. Its only constructor takes a Parcel, so instances come from unparceling.
	 */
	public static class Datas implements Parcelable {

		public String member_id;
		public String location;// 签到/退地址
		public String time;// 签到/退时间
		public String type;// 打卡类型
		public String date;// 签到日期
		public String member_name;// 名字
		public String avatar;// 图片
		public String note;// 备注
		public String friend;// 点赞
		public ArrayList<String> pics;// 签到/退图片

		protected Datas(Parcel in) {
			member_id = in.readString();
			location = in.readString();
			time = in.readString();
			type = in.readString();
			date = in.readString();
			member_name = in.readString();
			avatar = in.readString();
			note = in.readString();
			friend = in.readString();
			// A 0x01 byte means a picture list follows; otherwise pics stays null and nothing more
			// is read for it.
			if (in.readByte() == 0x01) {
				pics = new ArrayList<String>();
				in.readList(pics, String.class.getClassLoader());
			} else {
				pics = null;
			}
		}

		public static final Creator<Datas> CREATOR = new OASignInListDatasCreator();

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(member_id);
			dest.writeString(location);
			dest.writeString(time);
			dest.writeString(type);
			dest.writeString(date);
			dest.writeString(member_name);
			dest.writeString(avatar);
			dest.writeString(note);
			dest.writeString(friend);
			if (pics == null) {
				dest.writeByte((byte) (0x00));
			} else {
				dest.writeByte((byte) (0x01));
				dest.writeList(pics);
			}
		}
	}

	protected OASignInListBean(Parcel in) {
		date = in.readString();
		times = in.readString();
		action = in.readString();
		if (in.readByte() == 0x01) {
			data = new ArrayList<Datas>();
			// readList rebuilds each record with the class loader of Datas, matching writeList,
			// which writes each element as a Parcelable value.
			in.readList(data, Datas.class.getClassLoader());
		} else {
			data = null;
		}
	}

	public static final Creator<OASignInListBean> CREATOR = new OASignInListBeanCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(date);
		dest.writeString(times);
		dest.writeString(action);
		if (data == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(data);
		}
	}
}
