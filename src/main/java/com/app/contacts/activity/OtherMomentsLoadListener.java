/*
 * Appends one page of another member's moments to the activity's accumulated list. The whole list
 * is then rebound to both the list header and the adapter, and the member profile is bound with
 * the isFriend flag. Both paths first end the pull-to-refresh.
 */
package com.app.contacts.activity;

import com.app.dpw.api.OtherMomentsRequest;
import com.app.dpw.bean.Member;
import com.app.dpw.bean.Moments;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class OtherMomentsLoadListener implements OtherMomentsRequest.OtherMomentsCallback {
    final CommunicationOtherMomentsActivity activity;

    OtherMomentsLoadListener(CommunicationOtherMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Moments> list, Member member) {
        this.activity.momentsList.onRefreshComplete();
        // pageIndex advances only when the page had items. For example, 10 moments at pageIndex 1
        // give pageIndex 2, while an empty page leaves it at 1 and keeps the existing items.
        if (!CollectionUtils.isEmpty(list)) {
            this.activity.moments.addAll(list);
            this.activity.pageIndex++;
        }
        this.activity.momentsList.bindMoments(this.activity.moments);
        this.activity.momentsAdapter.setItems(this.activity.moments);
        this.activity.momentsList.bindMember(this.activity, member, this.activity.isFriend);
    }

    @Override
    public void onError(String msg, int code) {
        this.activity.momentsList.onRefreshComplete();
        ToastUtils.show(this.activity, msg);
    }
}
