/*
 * Click handler that closes the LocalAlbumActivity it was built with by calling finish() on it.
 */
package com.app.dpw.widget.release_moment;

import android.view.View;

class AlbumBackListener implements View.OnClickListener {

    final LocalAlbumActivity activity;

    AlbumBackListener(LocalAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
