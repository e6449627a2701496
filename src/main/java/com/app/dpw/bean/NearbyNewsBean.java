/*
 * Holds one nearby post (title, summary, poster id, time, phone, keyword, image, location, level,
 * distance and score) and moves its thirteen strings through a Parcel.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NearbyNewsBean implements Parcelable {

	public String news_id;// 信息ID
	public String news_name;// 信息标题
	public String news_content;// 简介
	public String member_id;// 用户ID
	public String createtime;// 发布时间
	public String phone;// 电话
	/**
	 * keyword is declared before logo, but both Parcel methods handle logo first; it is the order
	 * on the Parcel, not the declaration order, that must match.
	 */
	public String keyword;// 关键字
	public String logo;// 图片
	public String latitude;// 纬度
	public String longitude;// 经度
	public String level;// 等级
	public String distance;// 距离
	public String auto;// 自动等分

	public NearbyNewsBean() {
	}

	/**
	 * Each readString takes the next value written, so this list and writeToParcel must stay in
	 * step line for line; because every value is a string, a mismatch raises no error.
	 */
	protected NearbyNewsBean(Parcel in) {
		news_id = in.readString();
		news_name = in.readString();
		news_content = in.readString();
		member_id = in.readString();
		createtime = in.readString();
		phone = in.readString();
		logo = in.readString();
		keyword = in.readString();
		latitude = in.readString();
		longitude = in.readString();
		level = in.readString();
		distance = in.readString();
		auto = in.readString();
	}

	public static final Creator<NearbyNewsBean> CREATOR = new Creator<NearbyNewsBean>() {
		@Override
		public NearbyNewsBean createFromParcel(Parcel in) {
			return new NearbyNewsBean(in);
		}

		@Override
		public NearbyNewsBean[] newArray(int size) {
			return new NearbyNewsBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(news_id);
		dest.writeString(news_name);
		dest.writeString(news_content);
		dest.writeString(member_id);
		dest.writeString(createtime);
		dest.writeString(phone);
		dest.writeString(logo);
		dest.writeString(keyword);
		dest.writeString(latitude);
		dest.writeString(longitude);
		dest.writeString(level);
		dest.writeString(distance);
		dest.writeString(auto);
	}
}
