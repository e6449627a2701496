/*
 * Appends each loaded page of announcements to the list in CityMessageBoxAnnouncementActivity and
 * moves pageNo forward. A page with no entries leaves pageNo unchanged and shows a toast instead.
 * Both outcomes stop the pull-to-refresh indicator first.
 */
package com.app.dpw.city.activity;

import com.app.dpw.oa.bean.OAAnnouncementListBean;
import com.app.dpw.oa.request.AnnouncementListRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

class MessageBoxAnnouncementCallback implements AnnouncementListRequest.Callback {
    final CityMessageBoxAnnouncementActivity activity;

    MessageBoxAnnouncementCallback(CityMessageBoxAnnouncementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListLoaded(OAAnnouncementListBean bean) {
        // Runs before the branch so the indicator stops even when nothing new arrives.
        activity.announcementListView.onRefreshComplete();
        if (!CollectionUtils.isEmpty(bean.data)) {
            // pageNo moves only on a page that has entries. For example, after two full pages it
            // has risen twice; an empty third reply leaves it unchanged, so the next pull asks for
            // that page again.
            activity.pageNo++;
            activity.announcements.addAll(bean.data);
            activity.announcementAdapter.setItems(activity.announcements);
        } else {
            ToastUtils.show(activity, "暂无更多");
        }
    }

    @Override
    public void onError(String error, int errorCode) {
        activity.announcementListView.onRefreshComplete();
        ToastUtils.show(activity, error);
    }
}
