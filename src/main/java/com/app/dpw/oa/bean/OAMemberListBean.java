/*
 * Describes one member in a member or department list (id, name, avatar, department titles, phone,
 * follow state) and carries it across Android Parcels. Besides the eight string fields it keeps a
 * local state flag, parcelled as a single byte. toString prints every field, including state, for
 * inspection.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OAMemberListBean implements Parcelable {

    /**
     * id : id
     * name : 名字
     * avatar : 头像
     * department_title : 部门名称
     * parent_title : 上级部门名称
     * department_id : 是否有下级部门 0=无 其他=有
     * phone : 电话
     * friend : 0=我 1=已关系 2=未关注
     */

    public String id;
    public String name;
    public String avatar;
    public String department_title;
    public String parent_title;
    public String department_id;
    public String phone;
    public String friend;
    /**
     * state starts false for every new instance and is the only field without a matching entry in
     * the block comment, so it is set locally rather than taken from that list.
     */
    public boolean state = false;

    public OAMemberListBean() {

    }

    protected OAMemberListBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        avatar = in.readString();
        department_title = in.readString();
        parent_title = in.readString();
        department_id = in.readString();
        phone = in.readString();
        friend = in.readString();
        // A Parcel has no boolean reader here, so the byte is turned back into a boolean: 1
        // becomes true, 0 becomes false, and any other non-zero byte also becomes true.
        state = in.readByte() != 0;
    }

    public static final Parcelable.Creator<OAMemberListBean> CREATOR = new Parcelable.Creator<OAMemberListBean>() {
        @Override
        public OAMemberListBean createFromParcel(Parcel source) {
            return new OAMemberListBean(source);
        }

        @Override
        public OAMemberListBean[] newArray(int size) {
            return new OAMemberListBean[size];
        }
    };

    /**
     * String fields are wrapped in quotes so an empty value shows as '' while a null shows as
     * 'null'; state is printed bare as true or false.
     */
    @Override
    public String toString() {
        return "OAMemberListBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", department_title='" + department_title + '\'' +
                ", parent_title='" + parent_title + '\'' +
                ", department_id='" + department_id + '\'' +
                ", phone='" + phone + '\'' +
                ", friend='" + friend + '\'' +
                ", state=" + state +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeString(department_title);
        dest.writeString(parent_title);
        dest.writeString(department_id);
        dest.writeString(phone);
        dest.writeString(friend);
        // Writes state as byte 1 for true and 0 for false, for example state = true gives byte 1,
        // which the Parcel constructor reads back as 1 != 0, that is true.
        dest.writeByte(this.state ? (byte) 1 : (byte) 0);
    }
}
