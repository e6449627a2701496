package com.app.contacts.activity;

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
        // A null or empty reply shows the "no chat" text and hides the list without replacing
        // adapter items.
        if (CollectionUtils.isEmpty(innerBeans)) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            activity.findViewById(R.id.txt_nochat).setVisibility(0);
            activity.listView.setVisibility(8);
        } else {
            activity.findViewById(R.id.txt_nochat).setVisibility(8);
            activity.listView.setVisibility(0);
            activity.adapter.setItems(innerBeans);
        }
    }

    @Override
    public void onError(String message, int type) {
        ToastUtils.show(activity, message);
    }
}
