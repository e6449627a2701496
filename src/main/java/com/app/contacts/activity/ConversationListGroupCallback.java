/*
 * Puts a fetched group's id, name and image into Rong IM's group info cache for the conversation
 * list screen and turns on message-attached user info. A failure shows the error message as a
 * toast.
 */
package com.app.contacts.activity;

import android.net.Uri;

import com.app.dpw.api.GroupDetailRequest;
import com.app.dpw.bean.GroupInfo;
import com.app.library.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

class ConversationListGroupCallback implements GroupDetailRequest.GroupDetailCallback {

    final ConversationListDynamicActivtiy activity;

    ConversationListGroupCallback(ConversationListDynamicActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GroupInfo groupInfo) {

        // A null group skips both IM calls, so the cache keeps whatever it held for that group
        // before.
        if(groupInfo != null){

            Group group = new Group(groupInfo.getGroup_id(), groupInfo.getGroup_name(), Uri.parse(groupInfo.getImage_path()));

            RongIM.getInstance().refreshGroupInfoCache(group);
            RongIM.getInstance().setMessageAttachedUserInfo(true);
        }
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.showToast(activity,message);
    }
}
