/*
 * Carries one task list row and copies it through an Android Parcel as seven strings followed by
 * the ints role and is_new.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 任务列表
 *
 */
public class OATaskListBean implements Parcelable {

	public String id;// ID
	public String title;// 标题
	public String member_name;// 发布人
	public String content;// 内容
	public String start_time;// 发布时间
	public String end_time;// 截止时间
	public int is_new;// 是否未读
	public String status;// 任务状态
	public int role;// 用户身份

	/**
	 * Leaves every field at its default, null strings and zero ints, for callers that set fields
	 * directly.
	 */
	public OATaskListBean() {
	}

	protected OATaskListBean(Parcel in) {
		id = in.readString();
		title = in.readString();
		member_name = in.readString();
		content = in.readString();
		start_time = in.readString();
		end_time = in.readString();
		status = in.readString();

		// role is read before is_new, matching writeToParcel, even though is_new is declared
		// first.
		role = in.readInt();
		is_new = in.readInt();
	}

	public static final Creator<OATaskListBean> CREATOR = new OATaskListBeanCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(title);
		dest.writeString(member_name);
		dest.writeString(content);
		dest.writeString(start_time);
		dest.writeString(end_time);
		dest.writeString(status);
		dest.writeInt(role);
		dest.writeInt(is_new);
	}
}
