/*
 * Carries a count plus a list of report entries and sends both through an Android Parcel. The
 * outer bean writes the count and then the list as a typed list, and the nested Data class
 * flattens each entry field by field.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OAReportListBean implements Parcelable {

	public String count;// 总数
	public ArrayList<Data> data;// 封装数据的列表

	/**
	 * One report entry. Its Parcel constructor reads id, title, content, member_id, member_name,
	 * avatar, time, is_new, friend, unread_comment in that order, which must match writeToParcel.
	 */
	public static class Data implements Parcelable {

		public String id;// 日志ID
		public String friend;// 点赞与评论记录
		public String content;// 实际内容
		public String title;// 标题
		public String member_id;// 所属日志主人ID
		public String member_name;// 所属日志主人名称
		public String avatar;// 所属日志主人头像
		public String time;// 创建时间
		public int is_new;// 是否有未读信息
		public int unread_comment;//是否有未读评论

		public Data() {
		}

		protected Data(Parcel in) {
			id = in.readString();
			title = in.readString();
			content = in.readString();
			member_id = in.readString();
			member_name = in.readString();
			avatar = in.readString();
			time = in.readString();
			is_new = in.readInt();
			friend = in.readString();
			unread_comment = in.readInt();
		}

		public static final Creator<Data> CREATOR = new OAReportListDataCreator();

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(id);
			dest.writeString(title);
			dest.writeString(content);
			dest.writeString(member_id);
			dest.writeString(member_name);
			dest.writeString(avatar);
			dest.writeString(time);
			dest.writeInt(is_new);
			dest.writeString(friend);
			dest.writeInt(unread_comment);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.count);
		// writeTypedList records a null list differently from an empty one, so
		// createTypedArrayList in the constructor gives back null for null and an empty list for
		// empty.
		dest.writeTypedList(this.data);
	}

	public OAReportListBean() {
	}

	protected OAReportListBean(Parcel in) {
		this.count = in.readString();
		this.data = in.createTypedArrayList(OAReportListBean.Data.CREATOR);
	}

	public static final Creator<OAReportListBean> CREATOR = new OAReportListBeanCreator();
}
