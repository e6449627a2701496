/*
 * Thumbnail click handler that opens the pager at the position PhotoAdapter captured when it bound
 * the cell.
 */
package com.app.dpw.widget.release_moment;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {

    final LocalAlbumDetailActivity.PhotoAdapter adapter;
    final int position;
    PhotoClickListener(LocalAlbumDetailActivity.PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    public void onClick(View v) {
        adapter.activity.showPhotoAt(position);
    }
}
