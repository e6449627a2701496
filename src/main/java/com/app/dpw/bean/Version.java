/*
 * Holds update data as a Parcelable: the latest and minimum version numbers, update URL, latest
 * version name and update text. The two ints go first, then the three strings, and the protected
 * Parcel constructor reads them back in that order.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 版本
 *
 */
public class Version implements Parcelable {
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.lastVersion);
		dest.writeInt(this.minVersion);
		dest.writeString(this.updateUrl);
		dest.writeString(this.lastVersionName);
		dest.writeString(this.updateContext);
	}

	public Version() {
	}

	protected Version(Parcel in) {
		// Both ints must be read before any string, mirroring writeToParcel; a change to either
		// order assigns every later field wrongly.
		this.lastVersion = in.readInt();
		this.minVersion = in.readInt();
		this.updateUrl = in.readString();
		this.lastVersionName = in.readString();
		this.updateContext = in.readString();
	}

	public static final Parcelable.Creator<Version> CREATOR = new Parcelable.Creator<Version>() {
		@Override
		public Version createFromParcel(Parcel source) {
			return new Version(source);
		}

		@Override
		public Version[] newArray(int size) {
			return new Version[size];
		}
	};
	
	/**
	 * 最后的版本号
	 */
	public int lastVersion;
	
	/**
	 * 最低版本号
	 */
	public int minVersion;
	
	/**
	 * 更新地址
	 */
	public String updateUrl;
	
	/**
	 * 最后的版本名称
	 */
	public String lastVersionName;
	
	/**
	 * 更新内容
	 */
	public String updateContext;
}
