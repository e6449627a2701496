package com.app.dpw.api;

import com.app.dpw.bean.ApplyFriend;

import java.util.List;

import com.b.a.c.a_2;

/**
 * Fixes the type argument to List<ApplyFriend>; owner is stored but not read here.
 */
class ApplyFriendsTypeToken extends a_2<List<ApplyFriend>> {
    final ApplyFriendsList owner;

    ApplyFriendsTypeToken(ApplyFriendsList applyFriendsList) {
        owner = applyFriendsList;
    }
}
