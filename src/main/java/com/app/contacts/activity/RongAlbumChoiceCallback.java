/*
 * Appends each page of photos from the photo-list request to activity.photos, which backs the
 * pull-to-refresh album view.
 */
package com.app.contacts.activity;

import com.app.dpw.api.PhotoList.PhotoListListener;
import com.app.dpw.bean.AlbumPhoto;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class RongAlbumChoiceCallback implements PhotoListListener {

    final RongAlbumChoiceActivity activity;

    RongAlbumChoiceCallback(RongAlbumChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<AlbumPhoto> list, String cover) {
        // The refresh indicator is stopped first on both the success and the error path.
        activity.albumListView.onRefreshComplete();
        if (CollectionUtils.isEmpty(list)) {
            ToastUtils.show(activity, "暂无更多");
        } else {
            // pageOffset advances only when a page has data, so an empty reply leaves the offset
            // for the next request unchanged. The adapter is refreshed with the accumulated list
            // in both cases.
            activity.pageOffset++;
            activity.photos.addAll(list);
        }
        activity.albumAdapter.setItems(activity.photos);
    }

    @Override
    public void onError(String reason, int code) {
        activity.albumListView.onRefreshComplete();
        ToastUtils.show(activity, reason);
    }

}
