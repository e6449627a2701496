/*
 * Turns the work list's unread count string into a badge on menu item 2; a null or empty string
 * leaves the badge unchanged.
 */
package com.app.dpw.fragment;

import android.text.TextUtils;

import com.app.dpw.api.WorkListRequest;

/**
 * 更新菜单角标数目回调
 */
class UnreadCountCallback implements WorkListRequest.WorkListCallback {

    final CommunicationFragment fragment;

    UnreadCountCallback(CommunicationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNewFlag(String unreadCountString) {
        if (!TextUtils.isEmpty(unreadCountString)) {
            // A non-numeric string makes Integer.valueOf throw NumberFormatException.
            int unreadCount = Integer.valueOf(unreadCountString);
            fragment.menuAdapter.setBadge(2, unreadCount);
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode) {

    }
}
