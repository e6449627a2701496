/*
 * Merges newly fetched messages into MessageLeaveActivity's thread after a refresh. A first load
 * takes the fetched list as the thread. Later loads drop fetched items whose id matches a stored
 * one, append the rest and scroll to the last item. The empty text follows whether the thread ends
 * up empty.
 */
package com.app.contacts.activity;

import android.util.Log;
import android.view.View;

import com.app.dpw.api.MessageBiz;
import com.app.dpw.bean.Message;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class MessageRefreshCallback implements MessageBiz.MessageListener {
    final MessageLeaveActivity activity;

    MessageRefreshCallback(MessageLeaveActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public void onMessages(List<Message> pList) {
        activity.messageList.onRefreshComplete();

        // On a first load pList itself becomes the message list; an empty first load leaves the
        // thread empty and shows the empty text below.
        if (CollectionUtils.isEmpty(activity.messages)) {
            if (!CollectionUtils.isEmpty(pList)) {
                // The activity keeps pList itself, so later changes to either list affect both.
                activity.messages = pList;
                activity.messageAdapter.setItems(activity.messages);
                activity.messageList.getRefreshableView().setSelection(activity.messages.size() - 1);
            }
        } else {
            if (CollectionUtils.isEmpty(pList)) {
                // When nothing new arrives, the thread and the empty-text state stay unchanged.
                return;
            } else {
                // 去除重复记录
                for (int i = activity.messages.size() - 1; i >= 0; i--) {
                    for (int j = pList.size() - 1; j >= 0; j--) {
                        if (activity.messages.get(i).getTime() < pList.get(j).getTime()) {
                            Log.i("tag","时间大于");
                            Log.i("tag",pList.get(j).getContent());
                            break;
                        }else{
                            Log.i("tag","正常的推送");
                            if (activity.messages.get(i).getId().equals(pList.get(j).getId())) {
                                pList.remove(j);
                            }
                        }
                    }
                }
                if (!CollectionUtils.isEmpty(pList)) {
                    // The remaining fetched items are appended in the order they were received.
                    activity.messages.addAll(pList);
                    Log.i("tag","添加了大于1条的数据");
                    activity.messageAdapter.setItems(activity.messages);
                    activity.messageList.getRefreshableView().
                            setSelection(activity.messages.size() - 1);
                }
            }
        }
        if (CollectionUtils.isEmpty(activity.messages)) {
            activity.emptyTextView.setVisibility(View.VISIBLE);
        } else {
            activity.emptyTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onError(String error, int code) {
        activity.messageList.onRefreshComplete();
        ToastUtils.show(activity, error);
    }
}
