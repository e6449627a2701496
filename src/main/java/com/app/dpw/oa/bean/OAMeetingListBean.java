/*
 * Represents one meeting in a list, with id, title, time text, status, reminder type and a
 * new-item flag, and carries it across Android Parcels. status is parcelled as a String while type
 * and is_new are ints. The read and write methods must keep the same six-value order.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OAMeetingListBean implements Parcelable {

    /**
     * id : id
     * title : 主题
     * time : 时间2018-01-10 11:30 ~ 12:30
     * status : 状态 1=未开始 2=进行中 3=已结束
     * type : 待办提醒 1：创建会议 2：更新会议 3：提醒发言人 4：评论了会议 5：参加了会议
     */

    public String id;
    public String title;
    public String time;
    public String status;
    /**
     * type holds the reminder kinds 1 to 5 listed above as an int, while status keeps its 1 to 3
     * codes as a String.
     */
    public int type;
    public int is_new;

    public OAMeetingListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(time);
        dest.writeString(status);
        // The two ints are written last, after the four strings, and the Parcel constructor reads
        // them in this same position.
        dest.writeInt(type);
        dest.writeInt(is_new);
    }


    protected OAMeetingListBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        time = in.readString();
        status = in.readString();
        type = in.readInt();
        is_new = in.readInt();
    }

    public static final Creator<OAMeetingListBean> CREATOR = new Creator<OAMeetingListBean>() {
        @Override
        public OAMeetingListBean createFromParcel(Parcel in) {
            return new OAMeetingListBean(in);
        }

        @Override
        public OAMeetingListBean[] newArray(int size) {
            return new OAMeetingListBean[size];
        }
    };
}
