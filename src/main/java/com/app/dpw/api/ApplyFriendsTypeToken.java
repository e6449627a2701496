/*
 * Subclasses TypeToken so Gson can read the List<ApplyFriend> type at runtime; owner only records
 * the creating request.
 */
package com.app.dpw.api;

import com.app.dpw.bean.ApplyFriend;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class ApplyFriendsTypeToken extends TypeToken<List<ApplyFriend>> {
    final ApplyFriendsList owner;

    ApplyFriendsTypeToken(ApplyFriendsList applyFriendsList) {
        owner = applyFriendsList;
    }
}
