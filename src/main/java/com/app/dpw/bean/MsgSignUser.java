/*
 * Five string fields describing a signed-up user, sent through an Android Parcel. writeToParcel
 * writes them in declaration order, and CREATOR reads them back into a fresh default instance in
 * that same order.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgSignUser  implements Parcelable {
	/**
	 * classifiedinfoscheduleid	string	
	 * userid	string	
	 * userportrait	string	
	 * usernickname	string	
	 * usermobile	string	
	 */
	public String classifiedinfoscheduleid;
	public String userid;
	public String userportrait;
	public String usernickname;
	public String usermobile;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The field order here is the whole layout, since there are no flags or type tags.
		// createFromParcel must read the strings in exactly this sequence.
		dest.writeString(this.classifiedinfoscheduleid);
		dest.writeString(this.userid);
		dest.writeString(this.userportrait);
		dest.writeString(this.usernickname);
		dest.writeString(this.usermobile);
	}

	public static final Parcelable.Creator<MsgSignUser> CREATOR = new Parcelable.Creator<MsgSignUser>() {
		@Override
		public MsgSignUser createFromParcel(Parcel source) {
			// The implicit no-argument constructor is used and each field is set directly. A
			// string written as null is returned as null.
			MsgSignUser user = new MsgSignUser();
			user.classifiedinfoscheduleid = source.readString();
			user.userid = source.readString();
			user.userportrait = source.readString();
			user.usernickname = source.readString();
			user.usermobile = source.readString();
			return user;
		}

		@Override
		public MsgSignUser[] newArray(int size) {
			return new MsgSignUser[size];
		}
	};
}
