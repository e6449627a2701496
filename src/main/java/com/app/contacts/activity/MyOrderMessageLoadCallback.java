/*
 * Receives the order message list and unread count, working the same way as the main message
 * screen: it ends the refresh first, shows the list or the blank placeholder, then writes the
 * unread count into emptyView.
 */
package com.app.contacts.activity;

import android.text.TextUtils;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.bean.MyMessage;
import com.app.dpw.api.MessageRequest.MessageCallback;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

/**
 * Shows the loaded order messages and the unread count.
 */
class MyOrderMessageLoadCallback implements MessageCallback {
    final MyOrderMessageActivity activity;

    MyOrderMessageLoadCallback(MyOrderMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageList(List<MyMessage> messages, String unread) {
        activity.listView.onRefreshComplete();

        if(CollectionUtils.isEmpty(messages)) {
            activity.listView.setVisibility(View.GONE);
            activity.findViewById(R.id.blank_tv).setVisibility(View.VISIBLE);
        } else {
            // An empty result leaves the adapter's previous items in place and only hides the
            // list.
            activity.messageAdapter.setItems(messages);
            activity.listView.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.blank_tv).setVisibility(View.GONE);
        }

        // Here emptyView holds the unread number: it is hidden for null, empty or "0", and
        // otherwise shows the raw string, e.g. "12".
        if(TextUtils.isEmpty(unread)) {
            activity.emptyView.setVisibility(View.GONE);
        } else {
            if(unread.equals("0")) {
                activity.emptyView.setVisibility(View.GONE);
            } else {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.emptyView.setText(unread);
            }
        }

    }

    @Override
    public void onError(String message, int code) {
        // The refresh also ends on errors, so a failed load does not leave the spinner running.
        activity.listView.onRefreshComplete();
        ToastUtils.show(activity, message);
    }
}
