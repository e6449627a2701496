/*
 * Shows the user's group list. An empty or null reply shows the no-chat text and hides the list;
 * otherwise the list is shown with the reply's groups. Errors only show the message.
 */
package com.app.contacts.activity;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.api.GroupListRequest;
import com.app.dpw.bean.Group;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class MyGroupCallback implements GroupListRequest.GroupListCallback {
    final CommunicationMyGroupActivity activity;

    MyGroupCallback(CommunicationMyGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupList(List<Group> innerBeans) {
        // The adapter is not updated on an empty reply, so it keeps its old items behind the
        // hidden list.
        if (CollectionUtils.isEmpty(innerBeans)) {
            activity.findViewById(R.id.txt_nochat).setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
        } else {
            activity.findViewById(R.id.txt_nochat).setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
            activity.adapter.setItems(innerBeans);
        }
    }

    @Override
    public void onError(String message, int type) {
        ToastUtils.show(activity, message);
    }
}
