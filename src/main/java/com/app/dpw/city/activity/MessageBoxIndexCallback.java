/*
 * Takes the message-box summary for CityMessageBoxActivity, keeps it in indexBean and hands it to
 * messageAdapter. A null result keeps the previous summary and shows a toast. Both paths end the
 * refresh indicator first.
 */
package com.app.dpw.city.activity;

import com.app.dpw.city.bean.MessageBoxIndexBean;
import com.app.dpw.city.request.MessageBoxIndexApi;
import com.app.library.utils.ToastUtils;

class MessageBoxIndexCallback implements MessageBoxIndexApi.MessageBoxIndexCallback {
    final CityMessageBoxActivity activity;

    MessageBoxIndexCallback(CityMessageBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexLoaded(MessageBoxIndexBean bean) {
        activity.messageListView.onRefreshComplete();
        if (bean != null) {
            // Stored on the activity as well as given to the adapter, so the last good summary
            // stays in indexBean after a later null reply.
            activity.indexBean = bean;
            activity.messageAdapter.setMessageBox(bean);
        } else {
            ToastUtils.show(activity, "暂无更多");
        }
    }

    @Override
    public void onError(String error, int errorCode) {
        activity.messageListView.onRefreshComplete();
        ToastUtils.show(activity, error);
    }
}
