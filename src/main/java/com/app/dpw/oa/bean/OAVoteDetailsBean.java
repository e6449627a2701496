/*
 * Carries a vote's details and copies them through an Android Parcel: four strings, the vote count
 * int, the status string, then two lists, each guarded by a presence byte so that null survives.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 投票--详情
 *
 */
public class OAVoteDetailsBean implements Parcelable {

	public String id;// ID
	public String subject;// 标题
	public String member_name;// 发布人名称
	public String avatar;// 发布人头像
	public int vote_count;// 投票人数
	public String status;// 状态
	public ArrayList<String> member_in;// 参与人
	public ArrayList<OAVoteOptionsBean> options;// 投票选项内容

	protected OAVoteDetailsBean(Parcel in) {
		id = in.readString();
		subject = in.readString();
		member_name = in.readString();
		avatar = in.readString();
		vote_count = in.readInt();
		status = in.readString();
		// 0x01 means a participant list follows; any other byte leaves member_in null and skips
		// reading it.
		if (in.readByte() == 0x01) {
			member_in = new ArrayList<String>();
			in.readList(member_in, String.class.getClassLoader());
		} else {
			member_in = null;
		}
		// The options list is read with the class loader of OAVoteOptionsBean so that readList can
		// resolve each element's class.
		if (in.readByte() == 0x01) {
			options = new ArrayList<OAVoteOptionsBean>();
			in.readList(options, OAVoteOptionsBean.class.getClassLoader());
		} else {
			options = null;
		}
	}

	public static final Creator<OAVoteDetailsBean> CREATOR = new OAVoteDetailsBeanCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(subject);
		dest.writeString(member_name);
		dest.writeString(avatar);
		dest.writeInt(vote_count);
		dest.writeString(status);
		// A null list writes only the 0x00 marker, which keeps later reads aligned.
		if (member_in == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(member_in);
		}
		if (options == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(options);
		}
	}
}
