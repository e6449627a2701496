/*
 * Merges an older page of messages into MessageLeaveActivity's list after a pull refresh, then
 * keeps the view at the messages already on screen.
 */
package com.app.contacts.activity;

import android.view.View;

import com.app.dpw.api.MessageBiz;
import com.app.dpw.bean.Message;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class MessageLoadCallback implements MessageBiz.MessageListener {
    final MessageLeaveActivity activity;

    MessageLoadCallback(MessageLeaveActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public void onMessages(List<Message> pMessages) {
        activity.messageList.onRefreshComplete();

        // The count is taken before the loop below empties pMessages.
        int itemCount = CollectionUtils.isEmpty(pMessages) ? 0 : pMessages.size();
        if (!CollectionUtils.isEmpty(pMessages)) {
            while (pMessages.size() > 0) {
                // Each item goes to the front, which reverses the page: [a,b,c] placed before [x]
                // gives [c,b,a,x]. The caller's list is left empty.
                activity.messages.add(0, pMessages.get(0));
                pMessages.remove(0);
            }
        }

        if (CollectionUtils.isEmpty(activity.messages)) {
            activity.emptyTextView.setVisibility(View.VISIBLE);
        } else {
            activity.emptyTextView.setVisibility(View.INVISIBLE);
        }

        activity.messageAdapter.setItems(activity.messages);

        if (itemCount != 0) {
            // Selecting itemCount moves to the first earlier item; in the example above, 3 selects
            // x.
            activity.messageList.getRefreshableView().setSelection(itemCount);
        }
    }

    @Override
    public void onError(String error, int code) {
        activity.messageList.onRefreshComplete();
        ToastUtils.show(activity, error);
    }
}
