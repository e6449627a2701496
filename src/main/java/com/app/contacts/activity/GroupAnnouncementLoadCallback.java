package com.app.contacts.activity;

import com.app.dpw.R;
import com.app.dpw.bean.GroupAnnouncementBean;
import com.app.dpw.api.GroupAnnouncementRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class GroupAnnouncementLoadCallback implements GroupAnnouncementRequest.GroupAnnouncementCallback {
    final CommunicationGroupAnnouncementListActivity activity;

    GroupAnnouncementLoadCallback(CommunicationGroupAnnouncementListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnnouncementList(List<GroupAnnouncementBean> innerBeans) {
        // canReload is set on both success and error, so a failed page does not block further
        // loads.
        activity.canReload = true;
        activity.listView.onRefreshComplete();
        // page advances only on a non-empty reply; an empty one leaves it for a retry of the same
        // page.
        if (!CollectionUtils.isEmpty(innerBeans)) {
            activity.page++;
            activity.announcements.addAll(innerBeans);
        }
        activity.adapter.setItems(activity.announcements);
        // The empty layout shows only when the whole announcement list is empty.
        if (CollectionUtils.isEmpty(activity.announcements)) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            activity.findViewById(R.id.no_data_layout).setVisibility(0);
            activity.listView.setVisibility(8);
        } else {
            activity.listView.setVisibility(0);
            activity.findViewById(R.id.no_data_layout).setVisibility(8);
        }
    }

    @Override
    public void onError(String message, int type) {
        activity.canReload = true;
        activity.listView.onRefreshComplete();
        ToastUtils.show(activity, message);
    }
}
