/*
 * Four string fields of a store label, sent through an Android Parcel. writeToParcel writes them
 * in declaration order, and the Parcel constructor that CREATOR calls reads them back in the same
 * order.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Label implements Parcelable {
	public String  label_id;
	public String  store_id;
	public String  label_name;
	public String  label_num;
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(label_id);
		dest.writeString(store_id);
		dest.writeString(label_name);
		dest.writeString(label_num);
	}

	public Label() {
	}

	/**
	 * The reads must follow the write order exactly; readString returns null for any field that
	 * was written as null.
	 */
	protected Label(Parcel in) {
		label_id= in.readString();
		store_id= in.readString();
		label_name= in.readString();
		label_num= in.readString();
	}

	public static final Creator<Label> CREATOR = new Creator<Label>() {
		@Override
		public Label createFromParcel(Parcel in) {
			return new Label(in);
		}

		@Override
		public Label[] newArray(int size) {
			return new Label[size];
		}
	};

}
