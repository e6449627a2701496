/*
 * Holds the detail view of one meeting: its text fields, picture lists, attachment lists,
 * participant list and meeting-record content. It carries all of this across Android Parcels. The
 * nested lists are parcelled through OAAnnexBean.CREATOR and OAMeetingPartBean.CREATOR, so those
 * types must stay Parcelable. The parcel order follows the block comment's order, not the field
 * declarations, and writeToParcel and the Parcel constructor must stay in step.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OAMeetingDetailsBean implements Parcelable {

    /**
     * title : 标题
     * content : 内容
     * pic : ["图片路径"]
     * attach : [附件路径]
     * member_name : 发起人
     * members : ["人员"]
     * time : 开始时间--结束时间
     * record_content : 会议记录内容
     * status : 状态1=未开始 2=进行中 3=已结束
     * member_status : 我的状态1=已同意 2=已拒绝
     * comment_count : 评论条数
     * record_pic : 会议记录图片
     * record_attach : 会议记录 附件
     */

    public String title;
    public String content;

    public String member_name;


    public String time;

    public String status;
    public String comment_count;

    /**
     * Participants are full OAMeetingPartBean objects rather than the plain strings the block
     * comment shows, so each participant is written with that class's own writeToParcel.
     */
    public ArrayList<OAMeetingPartBean> members;

    public String record_content;
    public String member_status;

    public ArrayList<String> pic;

    /**
     * attach and record_attach share the element type and the CREATOR but sit at different parcel
     * positions (fourth and last), which is what keeps them apart when read back.
     */
    public ArrayList<OAAnnexBean> attach;
    public ArrayList<OAAnnexBean> record_attach;

    public ArrayList<String> record_pic;

    public OAMeetingDetailsBean() {
    }

    /**
     * Reads thirteen values in the order written: title, content, pic, attach, member_name,
     * members, time, record_content, status, member_status, comment_count, record_pic,
     * record_attach. A null list written by writeStringList or writeTypedList is read back as
     * null.
     */
    protected OAMeetingDetailsBean(Parcel in) {
        title = in.readString();
        content = in.readString();
        pic = in.createStringArrayList();
        attach = in.createTypedArrayList(OAAnnexBean.CREATOR);
        member_name = in.readString();
        members = in.createTypedArrayList(OAMeetingPartBean.CREATOR);
        time = in.readString();
        record_content = in.readString();
        status = in.readString();
        member_status = in.readString();
        comment_count = in.readString();
        record_pic = in.createStringArrayList();
        record_attach = in.createTypedArrayList(OAAnnexBean.CREATOR);
    }

    public static final Creator<OAMeetingDetailsBean> CREATOR = new Creator<OAMeetingDetailsBean>() {
        @Override
        public OAMeetingDetailsBean createFromParcel(Parcel in) {
            return new OAMeetingDetailsBean(in);
        }

        @Override
        public OAMeetingDetailsBean[] newArray(int size) {
            return new OAMeetingDetailsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeStringList(pic);
        dest.writeTypedList(attach);
        dest.writeString(member_name);
        dest.writeTypedList(members);
        dest.writeString(time);
        dest.writeString(record_content);
        dest.writeString(status);
        dest.writeString(member_status);
        dest.writeString(comment_count);
        dest.writeStringList(record_pic);
        dest.writeTypedList(record_attach);
    }
}
