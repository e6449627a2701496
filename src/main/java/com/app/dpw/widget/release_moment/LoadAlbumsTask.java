/*
 * Background job that loads images through AlbumSelection, then hands control back to the UI
 * thread through HideLoadingRunnable.
 */
package com.app.dpw.widget.release_moment;

class LoadAlbumsTask implements Runnable {

    final LocalAlbumActivity activity;

    LoadAlbumsTask(LocalAlbumActivity activity) {
        this.activity = activity;
    }

    public void run() {
        AlbumSelection.getInstance().loadImages();
        activity.runOnUiThread(new HideLoadingRunnable(this));
    }
}
