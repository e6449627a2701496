/*
 * Takes fetched group details, copies the group name and image path onto the fragment, and
 * registers the group in RongIM's group cache so chats can show its name and image.
 */
package com.app.dpw.fragment;

import android.net.Uri;

import com.app.dpw.api.GroupDetailRequest;
import com.app.dpw.bean.GroupInfo;
import com.app.library.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

/**
 * 获取群组回调
 */
class GroupInfoCallback implements GroupDetailRequest.GroupDetailCallback {

    final CommunicationFragment fragment;

    GroupInfoCallback(CommunicationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(GroupInfo groupInfo) {
        if (null != groupInfo) {
            // The fragment's keyword field receives the group name and its token field the image
            // path.
            fragment.keyword = groupInfo.getGroup_name();
            fragment.token = groupInfo.getImage_path();
            String showName = groupInfo.getGroup_name();
            String group_id = groupInfo.getGroup_id();
            // Group id, name and parsed image path make up the cached Group record.
            Group gInfo = new Group(group_id, showName,
                    Uri.parse(groupInfo.getImage_path()));
            RongIM.getInstance().refreshGroupInfoCache(gInfo);
            // Also turns on attaching sender info to outgoing messages.
            RongIM.getInstance().setMessageAttachedUserInfo(true);
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        ToastUtils.show(fragment.getActivity(), errorMsg);
    }
}
