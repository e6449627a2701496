/*
 * Carries a message box entry across an Android Parcel: five strings and the int is_new. The only
 * constructor is the protected Parcel one, so code outside the package and its subclasses gets
 * instances through CREATOR. That constructor reads the fields in the order writeToParcel writes
 * them.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgBoxCompany implements Parcelable {
	/**
	 * company_id	string	
	 * store_name	string	公司名
	 * logo	string	logourl
	 * store_type	string	类型
	 * add_time	string	
	 * is_new	int	1有新消息 0没
	 */
	public String company_id;
	public String store_name;
	public String logo;
	public String store_type;
	public String add_time;
	public int is_new;

	protected MsgBoxCompany(Parcel in) {
		company_id = in.readString();
		store_name = in.readString();
		logo = in.readString();
		store_type = in.readString();
		add_time = in.readString();
		// is_new is written last with writeInt, so it must be read last with readInt, or every
		// value before it would shift.
		is_new = in.readInt();
	}

	public static final Creator<MsgBoxCompany> CREATOR = new Creator<MsgBoxCompany>() {
		@Override
		public MsgBoxCompany createFromParcel(Parcel in) {
			return new MsgBoxCompany(in);
		}

		@Override
		public MsgBoxCompany[] newArray(int size) {
			return new MsgBoxCompany[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here defines the layout that the Parcel constructor above depends on.
		dest.writeString(company_id);
		dest.writeString(store_name);
		dest.writeString(logo);
		dest.writeString(store_type);
		dest.writeString(add_time);
		dest.writeInt(is_new);
	}

}
