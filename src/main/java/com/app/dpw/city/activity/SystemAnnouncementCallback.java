/*
 * Appends each page of announcements loaded for CityMessageBoxSystemAnnouncementActivity and
 * advances pageIndex. An empty or null page shows a no-more toast instead.
 */
package com.app.dpw.city.activity;

import com.app.dpw.oa.bean.OAVoteListBean;
import com.app.dpw.oa.request.VoteListRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class SystemAnnouncementCallback implements VoteListRequest.VoteListListener {

    final CityMessageBoxSystemAnnouncementActivity activity;

    SystemAnnouncementCallback(CityMessageBoxSystemAnnouncementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<OAVoteListBean> dataLoaded) {
        // The refresh indicator is stopped on both success and failure.
        activity.listView.onRefreshComplete();
        if (!CollectionUtils.isEmpty(dataLoaded)) {
            // pageIndex advances only for a non-empty page, so an empty reply makes the next
            // request ask for the same page.
            activity.pageIndex++;
            activity.announcements.addAll(dataLoaded);
            // The adapter gets the whole accumulated list, not just this page.
            activity.adapter.setItems(activity.announcements);
        } else {
            ToastUtils.show(activity, "暂无更多");
        }
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        activity.listView.onRefreshComplete();
        ToastUtils.show(activity, msg);

    }
}
