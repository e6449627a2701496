package com.app.contacts.activity;

import com.app.dpw.api.BroadcastList;
import com.app.dpw.bean.Announcement;
import com.app.library.utils.ToastUtils;

import java.util.List;

class CommunicationAnnouncementCallback implements BroadcastList.BroadcastListListener {
    final CommunicationAnnouncementActivity activity;

    CommunicationAnnouncementCallback(CommunicationAnnouncementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Announcement> announcements) {
        activity.listView.onRefreshComplete();
        activity.announcementAdapter.setItems(announcements);
    }

    @Override
    public void onError(String err, int statueCode) {
        activity.listView.onRefreshComplete();
        ToastUtils.show(activity, err);
    }
}
