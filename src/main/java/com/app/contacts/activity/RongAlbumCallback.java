/*
 * Fills the album grid from the album-list request. A non-empty list replaces the activity's
 * albums list and the adapter items, then shows the grid. An empty list hides the grid and shows
 * the no-data text instead.
 */
package com.app.contacts.activity;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.api.AlbumList.AlbumListListener;
import com.app.dpw.bean.AlbumInfo;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class RongAlbumCallback implements AlbumListListener {

    final RongAlbumActivity activity;

    RongAlbumCallback(RongAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<AlbumInfo> list) {
        if (!CollectionUtils.isEmpty(list)) {
            activity.albums.clear();
            activity.albums.addAll(list);
            // The adapter receives the incoming list itself, not activity.albums.
            activity.adapter.setItems(list);
            activity.showAlbumGrid();
        } else {
            activity.albumGrid.setVisibility(View.GONE);
            activity.findViewById(R.id.no_data_tv).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String reason, int code) {
        ToastUtils.show(activity, reason);
    }

}
