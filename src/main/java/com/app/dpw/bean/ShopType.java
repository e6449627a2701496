/*
 * Holds a shop category (id, name, x2, message count) with its SubShopType sub-categories as a
 * Parcelable; a presence byte comes before the list so that a null list is restored as null.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShopType implements Parcelable {

	protected ShopType(Parcel in) {
		class_id = in.readString();
		class_name = in.readString();
		x2 = in.readString();
		msg_count = in.readString();
		// A 0x01 byte means a list follows, read with SubShopType's class loader; any other byte
		// leaves sub_class null, replacing the empty-list initializer.
		if (in.readByte() == 0x01) {
			sub_class = new ArrayList<SubShopType>();
			in.readList(sub_class, SubShopType.class.getClassLoader());
		} else {
			sub_class = null;
		}
	}

	public static final Creator<ShopType> CREATOR = new Creator<ShopType>() {
		@Override
		public ShopType createFromParcel(Parcel in) {
			return new ShopType(in);
		}

		@Override
		public ShopType[] newArray(int size) {
			return new ShopType[size];
		}
	};

	public ShopType() {

	}

	public String class_id;
	public String class_name;
	public String x2;
	public String msg_count;
	public List<SubShopType> sub_class = new ArrayList<SubShopType>();
		
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(class_id);
		dest.writeString(class_name);
		dest.writeString(x2);
		dest.writeString(msg_count);
		if (sub_class == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(sub_class);
		}
	}
}
