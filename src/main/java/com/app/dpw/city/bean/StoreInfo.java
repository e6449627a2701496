/*
 * Carries one store row of a search list as twelve String fields and flattens it into a Parcel.
 * writeToParcel writes the fields in declaration order. CREATOR.createFromParcel builds an
 * instance with the implicit no-arg constructor and assigns the fields back in that same order, so
 * any new field must be added at the same position on both sides.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

//搜索列表 店铺对象
public class StoreInfo implements Parcelable{
	public String store_id;
	public String store_name;
	public String logo;
	/**
	 * Counts such as this one and salenum are Strings here, unlike the int comment_count in
	 * StoreDetail, so callers parse them when they need numbers.
	 */
	public String comment_count;
	public String person_consume;
	public String address;
	public String label;
	public String salenum;
	public String distance;
	public String level;
	public String praise;
	public String store_type;

 
	public int describeContents() {
		return 0;
	}
 
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(store_id);
		dest.writeString(store_name);
		dest.writeString(logo);
		dest.writeString(comment_count);
		dest.writeString(person_consume);
		dest.writeString(address);
		dest.writeString(label);
		dest.writeString(salenum);
		dest.writeString(distance);
		dest.writeString(level);
		dest.writeString(praise);
		dest.writeString(store_type);
	}
 
	public static final Parcelable.Creator<StoreInfo> CREATOR = new Parcelable.Creator<StoreInfo>() {
		public StoreInfo createFromParcel(Parcel in) {
			StoreInfo store = new StoreInfo();
			store.store_id = in.readString();
			store.store_name = in.readString();
			store.logo = in.readString();
			store.comment_count = in.readString();
			store.person_consume = in.readString();
			store.address = in.readString();
			store.label = in.readString();
			store.salenum = in.readString();
			store.distance = in.readString();
			store.level = in.readString();
			store.praise = in.readString();
			store.store_type = in.readString();
			return store;
		}

		public StoreInfo[] newArray(int size) {
			return new StoreInfo[size];
		}
	};
}
