/*
 * Describes a nearby store with its company id, display data, location and ratings, all kept as
 * strings, and flattens the fourteen values to a Parcel and back. The Parcel constructor reads
 * them in the exact order writeToParcel writes them, which is also the declaration order.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NearbyCompanyBean implements Parcelable {

	public String store_id;// 商铺ID
	public String company_id;// 公司ID
	public String store_name;//商铺名
	public String logo;// logo
	public String comment_count;// 评论数
	public String person_consume;// 人均消费
	public String address;// 地址
	public String label;// 标签
	/**
	 * Coordinates and distance stay strings here, so any numeric use must parse them, and a null
	 * value passes through the Parcel unchanged.
	 */
	public String latitude;// 纬度
	public String longitude;// 经度
	public String level;// 等级
	public String distance;// 距离
	public String appraise;// 均分
	public String auto;// 自动等分

	public NearbyCompanyBean() {
	}

	/**
	 * Adding a field means adding one readString here and one writeString in writeToParcel at the
	 * same position; otherwise every later field picks up its neighbour's value.
	 */
	protected NearbyCompanyBean(Parcel in) {
		store_id = in.readString();
		company_id = in.readString();
		store_name = in.readString();
		logo = in.readString();
		comment_count = in.readString();
		person_consume = in.readString();
		address = in.readString();
		label = in.readString();
		latitude = in.readString();
		longitude = in.readString();
		level = in.readString();
		distance = in.readString();
		appraise = in.readString();
		auto = in.readString();
	}

	public static final Creator<NearbyCompanyBean> CREATOR = new Creator<NearbyCompanyBean>() {
		@Override
		public NearbyCompanyBean createFromParcel(Parcel in) {
			return new NearbyCompanyBean(in);
		}

		@Override
		public NearbyCompanyBean[] newArray(int size) {
			return new NearbyCompanyBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(store_id);
		dest.writeString(company_id);
		dest.writeString(store_name);
		dest.writeString(logo);
		dest.writeString(comment_count);
		dest.writeString(person_consume);
		dest.writeString(address);
		dest.writeString(label);
		dest.writeString(latitude);
		dest.writeString(longitude);
		dest.writeString(level);
		dest.writeString(distance);
		dest.writeString(appraise);
		dest.writeString(auto);
	}
}
