/*
 * Carries a named entry with its own class_id, the parent_class_id and a list of Shop items, and
 * moves it through a Parcel. writeToParcel and the Parcel constructor use the same order: three
 * strings, a flag byte, then the list when the flag says one is present.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MyAllService implements Parcelable {

	public String class_name;
	public String class_id;
	public String parent_class_id;
	public List<Shop> store=new ArrayList<>();

	public MyAllService(){}

	protected MyAllService(Parcel in) {
		class_name = in.readString();
		class_id = in.readString();
		parent_class_id = in.readString();
		// A flag byte of 1 means a list follows, and any other value leaves store null, so a null
		// list and an empty list each come back as they were written.
		if (in.readByte() == 0x01) {
			store = new ArrayList<Shop>();
			in.readList(store, Shop.class.getClassLoader());
		} else {
			store = null;
		}
	}

	public static final Creator<MyAllService> CREATOR = new Creator<MyAllService>() {
		@Override
		public MyAllService createFromParcel(Parcel in) {
			return new MyAllService(in);
		}

		@Override
		public MyAllService[] newArray(int size) {
			return new MyAllService[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(class_name);
		dest.writeString(class_id);
		dest.writeString(parent_class_id);
		if (store == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(store);
		}
	}
}
