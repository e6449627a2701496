/*
 * Carries one roster member's profile and copies it through an Android Parcel as fourteen strings
 * and two ints. The read order and the write order must stay identical, field by field.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OARosterDetailsBean implements Parcelable {

	public String avatar;
	public String name;
	public String gender;
	public String department;
	public int department_id;
	/**
	 * Kept as an int flag while is_admin below is a string, so each is parceled with its own
	 * writer.
	 */
	public int is_charger;// 是否为负责人
	public String friend;
	public String company;
	public String telephone;
	public String address;
	public String birthday;
	public String urgent_contact;
	public String urgent_contact_number;
	public String work_time;
	public String graduate_time;
	public String is_admin;// 是否为OA管理员

	public OARosterDetailsBean() {
	}

	protected OARosterDetailsBean(Parcel in) {
		avatar = in.readString();
		name = in.readString();
		gender = in.readString();
		department = in.readString();
		// The two ints sit between department and company; moving them, or reading them with
		// readString, would misalign every later field.
		department_id = in.readInt();
		is_charger = in.readInt();
		company = in.readString();
		friend = in.readString();
		telephone = in.readString();
		address = in.readString();
		birthday = in.readString();
		urgent_contact = in.readString();
		urgent_contact_number = in.readString();
		work_time = in.readString();
		graduate_time = in.readString();
		is_admin = in.readString();
	}

	public static final Creator<OARosterDetailsBean> CREATOR = new OARosterDetailsBeanCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(avatar);
		dest.writeString(name);
		dest.writeString(gender);
		dest.writeString(department);
		dest.writeInt(department_id);
		dest.writeInt(is_charger);
		// company is written before friend, the reverse of declaration order, and the constructor
		// reads them the same way.
		dest.writeString(company);
		dest.writeString(friend);
		dest.writeString(telephone);
		dest.writeString(address);

		dest.writeString(birthday);
		dest.writeString(urgent_contact);
		dest.writeString(urgent_contact_number);
		dest.writeString(work_time);
		dest.writeString(graduate_time);
		dest.writeString(is_admin);
	}
}
