/*
 * Shows the results of an announcement search. Both outcomes end the pull-to-refresh, a non-empty
 * result replaces the adapter's items and hides the no-data label, and an error shows the message.
 */
package com.app.contacts.activity;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.api.GroupBroadcastSearch;
import com.app.dpw.bean.Announcement;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class SearchAnnouncementCallback implements GroupBroadcastSearch.GroupBroadcastSearchCallback {
    final CommunicationSearchAnnouActivity activity;

    SearchAnnouncementCallback(CommunicationSearchAnnouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Announcement> searchs) {
        this.activity.listView.onRefreshComplete();
        // An empty result shows the no-data label but leaves the adapter's previous
        // items.
        if (CollectionUtils.isEmpty(searchs)) {
            this.activity.findViewById(R.id.no_data_tv).setVisibility(View.VISIBLE);
            return;
        }
        this.activity.adapter.setItems(searchs);
        // The label hides once results are bound.
        this.activity.findViewById(R.id.no_data_tv).setVisibility(View.GONE);
    }

    @Override
    public void onError(String msg, int code) {
        // On error the label and the current items are left as they were.
        this.activity.listView.onRefreshComplete();
        ToastUtils.show(this.activity, msg);
    }
}
