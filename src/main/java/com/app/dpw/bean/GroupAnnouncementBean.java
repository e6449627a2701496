/*
 * Carries a group announcement's eight string fields across an Android Parcel. writeToParcel
 * writes them in declaration order, and the Parcel constructor, called from CREATOR, reads them
 * back in that same order. No presence flags are needed because writeString and readString already
 * carry null.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupAnnouncementBean implements Parcelable {

	public String id;
	public String group_id;
	public String member_id;
	public String view_member_ids;
	public String del_member_ids;
	public String title;
	public String time;
	public String content;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.group_id);
		dest.writeString(this.member_id);
		dest.writeString(this.view_member_ids);
		dest.writeString(this.del_member_ids);
		dest.writeString(this.title);
		dest.writeString(this.time);
		dest.writeString(this.content);
	}

	public GroupAnnouncementBean() {
	}

	/**
	 * The reads must mirror writeToParcel exactly; swapping two lines would give each field its
	 * neighbour's value without any error.
	 */
	protected GroupAnnouncementBean(Parcel in) {
		this.id = in.readString();
		this.group_id = in.readString();
		this.member_id = in.readString();
		this.view_member_ids = in.readString();
		this.del_member_ids = in.readString();
		this.title = in.readString();
		this.time = in.readString();
		this.content = in.readString();
	}

	public static final Parcelable.Creator<GroupAnnouncementBean> CREATOR = new Parcelable.Creator<GroupAnnouncementBean>() {
		@Override
		public GroupAnnouncementBean createFromParcel(Parcel source) {
			return new GroupAnnouncementBean(source);
		}

		@Override
		public GroupAnnouncementBean[] newArray(int size) {
			return new GroupAnnouncementBean[size];
		}
	};
}
