/*
 * Handles one page of group announcements. A non-empty page is appended to announcements and
 * advances page, the adapter gets the whole accumulated list, and the no-data layout replaces the
 * list when nothing is held. On both success and error, canReload is set back to true and
 * pull-to-refresh is finished.
 */
package com.app.contacts.activity;

import android.view.View;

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
        activity.canReload = true;
        activity.listView.onRefreshComplete();
        if (!CollectionUtils.isEmpty(innerBeans)) {
            // An empty reply leaves page unchanged, so the next load requests the same page again.
            activity.page++;
            activity.announcements.addAll(innerBeans);
        }
        activity.adapter.setItems(activity.announcements);
        if (CollectionUtils.isEmpty(activity.announcements)) {
            activity.findViewById(R.id.no_data_layout).setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
        } else {
            activity.listView.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.no_data_layout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String message, int type) {
        activity.canReload = true;
        activity.listView.onRefreshComplete();
        ToastUtils.show(activity, message);
    }
}
