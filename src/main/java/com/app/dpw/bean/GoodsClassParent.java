/*
 * Holds a list of GoodsClass entries and a list of GoodsSpec entries and moves both across an
 * Android Parcel. writeToParcel puts a presence byte before each list: 0x01 means the list follows
 * and 0x00 means the field was null. The Parcel constructor, reached through CREATOR, reads the
 * same bytes in the same order and either rebuilds the list or leaves the field null.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GoodsClassParent implements Parcelable {
	/**
	 * The public constructor starts this as an empty list, but unparceling a 0x00 flag sets it to
	 * null, so readers must still check for null.
	 */
	public ArrayList<GoodsClass> gc_class = new ArrayList<GoodsClass>() ;
	public ArrayList<GoodsSpec> spec ;

	public GoodsClassParent(){
	}

	protected GoodsClassParent(Parcel in) {
		if (in.readByte() == 0x01) {
			gc_class = new ArrayList<GoodsClass>();
			in.readList(gc_class, GoodsClass.class.getClassLoader());
		} else {
			gc_class = null;
		}
		if (in.readByte() == 0x01) {
			spec = new ArrayList<GoodsSpec>();
			in.readList(spec, GoodsSpec.class.getClassLoader());
		} else {
			spec = null;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// An empty list writes 0x01 and a zero-length list, while null writes only 0x00, so the
		// two cases stay distinct after a round trip.
		if (gc_class == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(gc_class);
		}
		if (spec == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(spec);
		}
	}

	public static final Creator<GoodsClassParent> CREATOR = new Creator<GoodsClassParent>() {
		@Override
		public GoodsClassParent createFromParcel(Parcel in) {
			return new GoodsClassParent(in);
		}

		@Override
		public GoodsClassParent[] newArray(int size) {
			return new GoodsClassParent[size];
		}
	};
}
