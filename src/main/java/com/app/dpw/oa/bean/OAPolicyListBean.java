/*
 * Carries one policy list entry and round-trips it through an Android Parcel; the Parcel
 * constructor must read fields in the same order that writeToParcel writes them, not in
 * declaration order.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OAPolicyListBean implements Parcelable {

	public String id;// 文件id
	public String title;// 公告标题
	public int is_new;// 是否未读
	public String time;
	public String content;// 描述
	public boolean isCheck = false;

	public OAPolicyListBean() {
	}

	protected OAPolicyListBean(Parcel in) {
		id = in.readString();
		content = in.readString();
		title = in.readString();
		is_new = in.readInt();

		time = in.readString();
		// The flag travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
		// back as true.
		isCheck = in.readByte() != 0;
	}

	public static final Creator<OAPolicyListBean> CREATOR = new OAPolicyListBeanCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(content);
		dest.writeString(title);
		dest.writeInt(is_new);

		dest.writeString(time);
		dest.writeByte((byte) (isCheck ? 1 : 0));
	}
}
