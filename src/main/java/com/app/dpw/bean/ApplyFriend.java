/*
 * Holds one friend request record of sixteen fields, with apply_status and apply_type as ints and
 * the rest strings, and flattens it into a Parcel that ApplyFriendCreator reads back field by
 * field.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplyFriend implements Parcelable {

    public String id;
    public String apply_member_id;
    public String member_id;
    public String friend_id;
    public String apply_time;
    public int apply_status;
    public String apply_msg;
    public String accept_time;
    public String reject_msg;
    public String reject_time;
    public String avatar;
    public String nickname;
    public int apply_type;
    public String moment_my_open;
    public String name;
    public String member_name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(apply_member_id);
        dest.writeString(member_id);
        dest.writeString(friend_id);
        dest.writeString(apply_time);
        // apply_status is an int written between strings; the creator must call readInt at this
        // same position or every later value is misread.
        dest.writeInt(apply_status);
        dest.writeString(apply_msg);
        dest.writeString(accept_time);
        dest.writeString(reject_msg);
        dest.writeString(reject_time);
        dest.writeString(avatar);
        dest.writeString(nickname);
        // Second int in the layout, matched by the second readInt in ApplyFriendCreator.
        dest.writeInt(apply_type);
        dest.writeString(moment_my_open);
        dest.writeString(name);
        dest.writeString(member_name);
    }

    public static final Creator<ApplyFriend> CREATOR = new ApplyFriendCreator();
}
