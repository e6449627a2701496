package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.dpw.shop.bean.NewsDetail;

public class Member implements Parcelable {
	public String member_id;
	public String nickname;
	public String name;
	public String avatar;
	public String moment_cover; // 泡友圈背景图片
	/**
	 * 1开店  0无
	 */
	public String work_in_moments;
	/**
	 * 1 物业  2开店  0无
	 */
	public String work_type;
	public String work_id; // --不为0时是物业认证id，为0不是
	public NewsDetail news;//微闻
public Shop store;//店铺
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes eight strings and news, then a presence byte for store. When the byte is 0x01, the
	 * store follows, written with PARCELABLE_WRITE_RETURN_VALUE.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(member_id);
		dest.writeString(nickname);
		dest.writeString(name);
		dest.writeString(avatar);
		dest.writeString(moment_cover);
		dest.writeString(work_in_moments);
		dest.writeString(work_type);
		dest.writeString(work_id);
		dest.writeParcelable(news, flags);
		if (store == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeParcelable(store,Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
		}
	}

	/**
	 * Reads the eight strings and news in write order, then the flag byte. store is read only when
	 * that byte is 0x01 and is left null otherwise.
	 */
	public static final Creator<Member> CREATOR = new Creator<Member>() {
		@Override
		public Member createFromParcel(Parcel in) {
			Member gc = new Member();
			gc.member_id = in.readString();
			gc.nickname = in.readString();
			gc.name = in.readString();
			gc.avatar = in.readString();
			gc.moment_cover = in.readString();
			gc.work_in_moments = in.readString();
			gc.work_type = in.readString();
			gc.work_id = in.readString();
			gc.news = in.readParcelable(NewsDetail.class.getClassLoader());
			if (in.readByte() == 0x01) {
				gc.store=in.readParcelable(Shop.class.getClassLoader());
			} else {
				gc.store = null;
			}
			return gc;
		}

		@Override
		public Member[] newArray(int size) {
			return new Member[size];
		}
	};
}
