/*
 * A message entry made of two strings, two ints and two more strings, sent through an Android
 * Parcel. CREATOR fills a default instance field by field, in the same order that writeToParcel
 * writes them.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgItem implements Parcelable {

	public String yqbmessageid;
	public String topic;
	public int moduletype;
	public int read;
	public String content;
	public String createtimedes;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.yqbmessageid);
		dest.writeString(this.topic);
		// moduletype and read sit between the string fields, so readInt must be called at exactly
		// these two positions when reading.
		dest.writeInt(this.moduletype);
		dest.writeInt(this.read);
		dest.writeString(this.content);
		dest.writeString(this.createtimedes);
	}

	public static final Parcelable.Creator<MsgItem> CREATOR = new Parcelable.Creator<MsgItem>() {
		@Override
		public MsgItem createFromParcel(Parcel source) {
			// There is no Parcel constructor, so the fields are assigned on a default instance,
			// and the assignments must follow the write order.
			MsgItem item = new MsgItem();
			item.yqbmessageid = source.readString();
			item.topic = source.readString();
			item.moduletype = source.readInt();
			item.read = source.readInt();
			item.content = source.readString();
			item.createtimedes = source.readString();
			return item;
		}

		@Override
		public MsgItem[] newArray(int size) {
			return new MsgItem[size];
		}
	};
}
