/*
 * Rebuilds ApplyFriend objects from a Parcel by creating an empty instance and assigning each
 * public field in turn, mirroring ApplyFriend.writeToParcel.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ApplyFriendCreator implements Parcelable.Creator<ApplyFriend> {
    @Override
    public ApplyFriend createFromParcel(Parcel source) {
        // Sixteen reads follow, fourteen readString calls and two readInt calls, in the exact
        // order of the writes.
        ApplyFriend applyFriend = new ApplyFriend();
        applyFriend.id = source.readString();
        applyFriend.apply_member_id = source.readString();
        applyFriend.member_id = source.readString();
        applyFriend.friend_id = source.readString();
        applyFriend.apply_time = source.readString();
        // Fifth position in the layout: the int comes back right only because id, apply_member_id,
        // member_id and apply_time were read first.
        applyFriend.apply_status = source.readInt();
        applyFriend.apply_msg = source.readString();
        applyFriend.accept_time = source.readString();
        applyFriend.reject_msg = source.readString();
        applyFriend.reject_time = source.readString();
        applyFriend.avatar = source.readString();
        applyFriend.nickname = source.readString();
        applyFriend.apply_type = source.readInt();
        applyFriend.moment_my_open = source.readString();
        applyFriend.name = source.readString();
        applyFriend.member_name = source.readString();
        return applyFriend;
    }

    @Override
    public ApplyFriend[] newArray(int size) {
        return new ApplyFriend[size];
    }
}
