/*
 * Holds one group member (name, avatar, member id, follow state) for a permission user list and
 * carries it across Android Parcels. The public constructor fills three of the fields. The parcel
 * methods write and read all four strings in the same fixed order.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OAPermissionUserListBean implements Parcelable {

    /**
     * member_name : 成员名称
     * avatar ： 成员头像
     * member_id : 群成员id
     * friend : 0=为关注 1=已关注
     */

    public String member_name;
    public String avatar ;
    public String member_id;
    public String friend ;

    /**
     * friend is not a parameter, so an instance built here has friend null until it is set, and
     * parcelling then carries that null through as well.
     */
    public OAPermissionUserListBean(String member_id, String member_name, String avatar) {
        this.member_id = member_id;
        this.member_name = member_name;
        this.avatar = avatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is member_name, avatar, member_id, friend, which differs from the
        // constructor's argument order (member_id first); the Parcel constructor follows this
        // parcel order.
        dest.writeString(member_name);
        dest.writeString(avatar);
        dest.writeString(member_id);
        dest.writeString(friend);
    }

    protected OAPermissionUserListBean(Parcel in) {
        member_name = in.readString();
        avatar = in.readString();
        member_id = in.readString();
        friend = in.readString();
    }

    public static final Creator<OAPermissionUserListBean> CREATOR = new Creator<OAPermissionUserListBean>() {
        @Override
        public OAPermissionUserListBean createFromParcel(Parcel in) {
            return new OAPermissionUserListBean(in);
        }

        @Override
        public OAPermissionUserListBean[] newArray(int size) {
            return new OAPermissionUserListBean[size];
        }
    };
}
