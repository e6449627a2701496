/*
 * Carries a report's detail view and copies it through an Android Parcel. Five strings go first,
 * then each list is preceded by a presence byte, so a null list comes back null rather than empty.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OAReportDetailsBean implements Parcelable {

	public String title;// 标题
	public String member_name;// 成员名称
	public String content;// 描述
	public String time;
	public String comment_count;
	public ArrayList<String> image;// 列表
	public ArrayList<OAAnnexBean> attach;// 列表

	protected OAReportDetailsBean(Parcel in) {
		title = in.readString();
		member_name = in.readString();
		content = in.readString();
		time = in.readString();
		comment_count = in.readString();
		// A 0x01 marker means a list follows; any other byte leaves the list null and reads
		// nothing more for it.
		if (in.readByte() == 0x01) {
			image = new ArrayList<String>();
			in.readList(image, String.class.getClassLoader());
		} else {
			image = null;
		}
		if (in.readByte() == 0x01) {
			attach = new ArrayList<OAAnnexBean>();
			in.readList(attach, OAAnnexBean.class.getClassLoader());
		} else {
			attach = null;
		}
	}

	public static final Creator<OAReportDetailsBean> CREATOR = new OAReportDetailsBeanCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(member_name);
		dest.writeString(content);
		dest.writeString(time);
		dest.writeString(comment_count);
		// Writing 0x00 with no list body keeps the reader aligned, because the reader then skips
		// its readList call.
		if (image == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(image);
		}
		if (attach == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(attach);
		}
	}
}
