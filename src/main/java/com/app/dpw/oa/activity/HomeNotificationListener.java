/*
 * Receives the home notice data. The bean is given to the home adapter and also kept on the
 * activity as notificationMessage; a failed load shows the message as a toast and keeps the old
 * values.
 */
package com.app.dpw.oa.activity;

import com.app.dpw.oa.bean.OAHomeNoticationMessageBean;
import com.app.dpw.oa.request.HomeNoticeRequest;
import com.app.library.utils.ToastUtils;

class HomeNotificationListener implements HomeNoticeRequest.Callback {
    final OAHomeActivity activity;

    HomeNotificationListener(OAHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String s, int i) {
        ToastUtils.showToast(activity, s);
    }

    @Override
    public void onHomeNoticeLoaded(OAHomeNoticationMessageBean oahomenoticationmessagebean) {
        activity.adapter.setMessageBean(oahomenoticationmessagebean);
        activity.notificationMessage = oahomenoticationmessagebean;
    }
}
