/*
 * Describes a nearby store with name, logo, review count, average spend, address, label, class
 * name, location and ratings, all as strings, and flattens the fourteen values to a Parcel and
 * back in declaration order.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NearbyShopBean implements Parcelable {

	public String store_id;// 商铺ID
	public String store_name;//商铺名
	public String logo;// logo
	public String comment_count;// 评论数
	public String person_consume;// 人均消费
	public String address;// 地址
	public String label;// 标签
	/**
	 * class_name sits where company_id sits in NearbyCompanyBean, so data written by one of these
	 * types cannot be read correctly by the other's CREATOR.
	 */
	public String class_name;// 分类名
	public String latitude;// 纬度
	public String longitude;// 经度
	public String level;// 等级
	public String distance;// 距离
	public String appraise;// 均分
	public String auto;// 自动等分

	public NearbyShopBean() {
	}

	/**
	 * CREATOR builds instances through this protected constructor; the public no-arg constructor
	 * is for filling an instance field by field.
	 */
	protected NearbyShopBean(Parcel in) {
		store_id = in.readString();
		store_name = in.readString();
		logo = in.readString();
		comment_count = in.readString();
		person_consume = in.readString();
		address = in.readString();
		label = in.readString();
		class_name = in.readString();
		latitude = in.readString();
		longitude = in.readString();
		level = in.readString();
		distance = in.readString();
		appraise = in.readString();
		auto = in.readString();
	}

	public static final Creator<NearbyShopBean> CREATOR = new Creator<NearbyShopBean>() {
		@Override
		public NearbyShopBean createFromParcel(Parcel in) {
			return new NearbyShopBean(in);
		}

		@Override
		public NearbyShopBean[] newArray(int size) {
			return new NearbyShopBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(store_id);
		dest.writeString(store_name);
		dest.writeString(logo);
		dest.writeString(comment_count);
		dest.writeString(person_consume);
		dest.writeString(address);
		dest.writeString(label);
		dest.writeString(class_name);
		dest.writeString(latitude);
		dest.writeString(longitude);
		dest.writeString(level);
		dest.writeString(distance);
		dest.writeString(appraise);
		dest.writeString(auto);
	}
}
