package com.app.contacts.activity;

import com.app.dpw.api.BroadcastDetail;
import com.app.dpw.bean.GroupAnnouncementBean;
import com.app.library.utils.ToastUtils;

class CommunicationAnnouDetailCallback implements BroadcastDetail.BroadcastDetailListener {
    final CommunicationAnnouDetailActivity activity;

    CommunicationAnnouDetailCallback(CommunicationAnnouDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GroupAnnouncementBean bean) {
        if (bean != null) {
            activity.showAnnouncement(bean);
        }
    }

    @Override
    public void onError(String err, int statueCode) {
        ToastUtils.show(activity, err);
    }
}
