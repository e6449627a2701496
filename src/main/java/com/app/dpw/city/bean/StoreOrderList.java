/*
 * Groups a store's ordered goods with the store id, name and total amount, and parcels them. The
 * three strings go first, then a presence byte, then the goods list. The Parcel constructor reads
 * the same sequence back, and CREATOR delegates to it.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.dpw.shop.bean.Goods;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取订单列表定义MODEL
 * 
 */
public class StoreOrderList implements Parcelable {

	public String total_pay_amount;
	public String store_id;
	public String store_name;
	public List<Goods> goods_list = new ArrayList<Goods>();

	protected StoreOrderList(Parcel in) {
		total_pay_amount = in.readString();
		store_id = in.readString();
		store_name = in.readString();
		// Only flag 0x01 restores the list; the 0x00 written for a null goods_list gives null,
		// while an empty list comes back empty.
		if (in.readByte() == 0x01) {
			goods_list = new ArrayList<Goods>();
			in.readList(goods_list, Goods.class.getClassLoader());
		} else {
			goods_list = null;
		}
	}

	public StoreOrderList() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(total_pay_amount);
		dest.writeString(store_id);
		dest.writeString(store_name);
		if (goods_list == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(goods_list);
		}
	}

	@SuppressWarnings("unused")
	public static final Parcelable.Creator<StoreOrderList> CREATOR = new Parcelable.Creator<StoreOrderList>() {
		@Override
		public StoreOrderList createFromParcel(Parcel in) {
			return new StoreOrderList(in);
		}

		@Override
		public StoreOrderList[] newArray(int size) {
			return new StoreOrderList[size];
		}
	};
}
