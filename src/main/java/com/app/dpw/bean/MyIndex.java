/*
 * Holds a member summary made of profile strings, integer counters and flags, four order-status
 * strings and two ShopType lists, and flattens it to a Parcel and back. writeToParcel and the
 * protected constructor must keep one order: five strings, five ints, seven strings, then for each
 * list a flag byte followed by the list when it is present.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MyIndex implements Parcelable {

	public static final Creator<MyIndex> CREATOR = new Creator<MyIndex>() {
		public MyIndex createFromParcel(Parcel source) {
			return new MyIndex(source);
		}

		public MyIndex[] newArray(int size) {
			return new MyIndex[size];
		}
	};

	public String avatar;
	public String member_name;
	public String nickname;
	public String point;
	public String predeposit;
	/**
	 * On the Parcel, auth comes before vip, which is the reverse of the declaration order here; a
	 * new field must follow the order in writeToParcel, not the field order.
	 */
	public int vip;
	public int auth;

	public int fav_store;
	public int fav_goods;
	public int footprint;

	public String vip_expire_time;
	public String order_status_1;
	public String order_status_2;
	public String order_status_3;
	public String order_status_4;

	public String msg_count;
	public String has_pay_pwd;

	/**
	 * Both lists start empty. Only a null list is written as a flag byte of 0, so an empty list
	 * comes back empty and a null list comes back null.
	 */
	public List<ShopType> items = new ArrayList<ShopType>();
	public List<ShopType> life_service = new ArrayList<ShopType>();

	public MyIndex() {
	}

	protected MyIndex(Parcel in) {
		this.avatar = in.readString();
		this.member_name = in.readString();
		this.nickname = in.readString();
		this.point = in.readString();
		this.predeposit = in.readString();
		this.fav_store = in.readInt();
		this.fav_goods = in.readInt();
		this.footprint = in.readInt();
		this.auth = in.readInt();
		this.vip = in.readInt();
		this.vip_expire_time = in.readString();
		this.order_status_1=in.readString();
		this.order_status_2=in.readString();
		this.order_status_3=in.readString();
		this.order_status_4=in.readString();
		this.has_pay_pwd=in.readString();
		this.msg_count = in.readString();
		// Each list has its own flag byte, and this second readByte must come after the whole
		// items list; reading life_service first would consume the bytes that belong to items.
		if (in.readByte() == 0x01) {
			items = new ArrayList<ShopType>();
			in.readList(items, ShopType.class.getClassLoader());
		} else {
			items = null;
		}
		if (in.readByte() == 0x01) {
			life_service = new ArrayList<ShopType>();
			in.readList(life_service, ShopType.class.getClassLoader());
		} else {
			life_service = null;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.avatar);
		dest.writeString(this.member_name);
		dest.writeString(this.nickname);
		dest.writeString(this.point);
		dest.writeString(this.predeposit);
		dest.writeInt(this.fav_store);
		dest.writeInt(this.fav_goods);
		dest.writeInt(this.footprint);
		dest.writeInt(this.auth);
		dest.writeInt(this.vip);
		dest.writeString(this.vip_expire_time);
		dest.writeString(this.order_status_1);
		dest.writeString(this.order_status_2);
		dest.writeString(this.order_status_3);
		dest.writeString(this.order_status_4);
		dest.writeString(this.has_pay_pwd);
		dest.writeString(msg_count);
		if (items == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(items);
		}
		if (life_service == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(life_service);
		}
	}

}
