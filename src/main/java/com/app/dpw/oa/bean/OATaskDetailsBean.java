/*
 * Carries one task's details, nine strings followed by five lists, and copies them through an
 * Android Parcel. String lists use writeStringList, and object lists use writeTypedList with the
 * element CREATOR. Both record null apart from empty, so null, empty and filled lists each survive
 * the round trip.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 任务
 *
 */
public class OATaskDetailsBean implements Parcelable {

	public String title;// 任务标题
	public String content;// 任务内容
	public String charger;// 负责人姓名
	public String checker;// 查看人姓名
	public String status;// 状态
	public String start_time;// 发布时间
	public String end_time;// 截止时间
	public String charger_avatar;
	public String checker_avatar;

	public ArrayList<OAAvatarBean> partin;// 参与人
	public ArrayList<OAAvatarBean> noticer;// 抄送人
	public ArrayList<String> role;// 角色

	public ArrayList<String> pic;// 图片
	public ArrayList<OAAnnexBean> attach;// 附件

	protected OATaskDetailsBean(Parcel in) {
		title = in.readString();
		content = in.readString();
		charger = in.readString();
		// Each avatar string follows its name here, unlike the field declarations.
		charger_avatar = in.readString();
		checker = in.readString();
		checker_avatar = in.readString();
		status = in.readString();
		start_time = in.readString();
		end_time = in.readString();
		// Lists come back in the order role, partin, noticer, pic, attach, which matches
		// writeToParcel rather than declaration order.
		role = in.createStringArrayList();
		// partin and noticer share the same element CREATOR, so only their position in the Parcel
		// tells them apart.
		partin = in.createTypedArrayList(OAAvatarBean.CREATOR);
		noticer = in.createTypedArrayList(OAAvatarBean.CREATOR);
		pic = in.createStringArrayList();
		attach = in.createTypedArrayList(OAAnnexBean.CREATOR);
	}

	public static final Creator<OATaskDetailsBean> CREATOR = new OATaskDetailsBeanCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.title);
		dest.writeString(this.content);
		dest.writeString(this.charger);
		dest.writeString(this.charger_avatar);
		dest.writeString(this.checker);
		dest.writeString(this.checker_avatar);
		dest.writeString(this.status);
		dest.writeString(this.start_time);
		dest.writeString(this.end_time);
		dest.writeStringList(this.role);
		dest.writeTypedList(this.partin);
		dest.writeTypedList(this.noticer);
		dest.writeStringList(this.pic);
		dest.writeTypedList(this.attach);
	}

	public OATaskDetailsBean() {
	}


}
