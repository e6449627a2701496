/*
 * Appends each page from the photo-list request to activity.photos and refreshes the album
 * adapter. It also records the album cover returned with the page.
 */
package com.app.contacts.activity;

import com.app.dpw.api.PhotoList.PhotoListListener;
import com.app.dpw.bean.AlbumPhoto;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class RongAlbumDetailsCallback implements PhotoListListener {

    final RongAlbumDetailsActivity activity;

    RongAlbumDetailsCallback(RongAlbumDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<AlbumPhoto> list, String cover) {
        // The refresh indicator is stopped on both the success and the error path.
        activity.albumListView.onRefreshComplete();
        if (CollectionUtils.isEmpty(list)) {
            ToastUtils.show(activity, "暂无更多");
        } else {
            // The offset advances only for a non-empty page.
            activity.pageOffset++;
            activity.photos.addAll(list);
        }
        activity.albumAdapter.setItems(activity.photos);

        // The cover is displayed only when not managing and fromWhere is 0. albumInfo.img,
        // however, takes the returned cover on every reply, including one with an empty page.
        if (!activity.isManaging && activity.fromWhere == 0) {
            activity.imageLoader.display(cover, activity.coverImage, null, false, true);
        }
        activity.albumInfo.img = cover;

    }

    @Override
    public void onError(String reason, int code) {
        activity.albumListView.onRefreshComplete();
        ToastUtils.show(activity, reason);
    }

}
