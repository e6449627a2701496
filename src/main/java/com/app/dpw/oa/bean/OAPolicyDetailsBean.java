/*
 * Holds the detail view of one policy document (title, content, read flag, time, agreement flag,
 * picture list, attachment list) and the members who have and have not read it. It carries all of
 * this across Android Parcels. The member lists use the nested MemberBean type, and attachments
 * use OAAnnexBean.CREATOR. The outer class has no public constructor, so instances come from the
 * Parcel constructor, and both parcel methods must keep the same nine-value order.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OAPolicyDetailsBean implements Parcelable {

    /**
     * title : 标题
     * content : 内容
     * read : 是否未读0未读 1已读
     * time : 时间
     * pic : 图片
     * file : 附件
     * agreement : 1同意0不同意
     * read_members : {"id":"单个用户ID","member":"名称","avatar":"头像"}
     * unread_members : {"id":"单个用户ID","member":"名称","avatar":"头像"}
     */

    public String title;
    public String content;
    public String read;
    public String time;
    public String agreement;
    /**
     * The block comment shows a single object for each member entry, but both fields are lists of
     * MemberBean, each element holding one id, name and avatar.
     */
    public ArrayList<MemberBean> unread_members;
    public ArrayList<MemberBean> read_members;
    public ArrayList<String> pic;
    public ArrayList<OAAnnexBean> file;

    /**
     * Reads five strings, then unread_members, read_members, pic and file, matching writeToParcel.
     * unread_members comes before read_members in both methods even though the fields are declared
     * the other way round in the block comment; swapping them in one method only would exchange
     * the two lists.
     */
    protected OAPolicyDetailsBean(Parcel in) {
        title = in.readString();
        content = in.readString();
        read = in.readString();
        time = in.readString();
        agreement = in.readString();
        unread_members = in.createTypedArrayList(MemberBean.CREATOR);
        read_members = in.createTypedArrayList(MemberBean.CREATOR);
        pic = in.createStringArrayList();
        file = in.createTypedArrayList(OAAnnexBean.CREATOR);
    }

    public static final Creator<OAPolicyDetailsBean> CREATOR = new Creator<OAPolicyDetailsBean>() {
        @Override
        public OAPolicyDetailsBean createFromParcel(Parcel in) {
            return new OAPolicyDetailsBean(in);
        }

        @Override
        public OAPolicyDetailsBean[] newArray(int size) {
            return new OAPolicyDetailsBean[size];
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
        dest.writeString(read);
        dest.writeString(time);
        dest.writeString(agreement);
        // A null member list is written as an absent list and comes back as null through
        // createTypedArrayList, not as an empty list.
        dest.writeTypedList(unread_members);
        dest.writeTypedList(read_members);
        dest.writeStringList(pic);
        dest.writeTypedList(file);
    }


    /**
     * Describes one read or unread member entry and is parcelled on its own, so the outer class
     * can write each element with writeTypedList and read it back through MemberBean.CREATOR.
     */
    public static class MemberBean implements Parcelable {
        public String id;//单个用户ID
        public String member;//名称
        public String avatar;//头像
        public String friend;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(member);
            dest.writeString(avatar);
            dest.writeString(friend);
        }

        public MemberBean() {

        }

        /**
         * Reads id, member, avatar and friend in the same order writeToParcel writes them. friend
         * is parcelled here even though the outer block comment lists only id, member and avatar.
         */
        protected MemberBean(Parcel in) {
            id = in.readString();
            member = in.readString();
            avatar = in.readString();
            friend = in.readString();
        }

        public static final Creator<MemberBean> CREATOR = new Creator<MemberBean>() {
            @Override
            public MemberBean createFromParcel(Parcel in) {
                return new MemberBean(in);
            }

            @Override
            public MemberBean[] newArray(int size) {
                return new MemberBean[size];
            }
        };
    }
}
