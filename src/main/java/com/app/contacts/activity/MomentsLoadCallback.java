/*
 * Handles one page of the moments feed. A non-empty page is appended to moments and advances page.
 * The feed view and adapter then get the whole accumulated list, and the header is bound to the
 * returned owner.
 */
package com.app.contacts.activity;

import com.app.dpw.api.MomentsRequest;
import com.app.dpw.bean.Member;
import com.app.dpw.bean.Moments;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class MomentsLoadCallback implements MomentsRequest.MomentsCallback {
    final CommunicationMomentsActivity activity;

    MomentsLoadCallback(CommunicationMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMomentList(List<Moments> innerBeans, Member owner) {
        activity.momentsList.onRefreshComplete();
        if (!CollectionUtils.isEmpty(innerBeans)) {
            activity.moments.addAll(innerBeans);
            // An empty page leaves page as it was, so the next load asks for the same page again.
            activity.page = activity.page + 1;
        }
        activity.momentsList.bindMoments(activity.moments);
        activity.adapter.setItems(activity.moments);
        // The owner is bound even when the page came back empty.
        activity.momentsList.bindMember(activity, owner);
    }

    @Override
    public void onError(String message, int type) {
        activity.momentsList.onRefreshComplete();
        ToastUtils.show(activity, message);
    }
}
