/*
 * Background job for the detail screen: it loads images, takes the list for the activity's
 * folderName and posts that list to the UI thread in a ShowPhotosRunnable.
 */
package com.app.dpw.widget.release_moment;

import java.util.List;

class LoadPhotosTask implements Runnable {

    final LocalAlbumDetailActivity activity;
    LoadPhotosTask(LocalAlbumDetailActivity activity) {
        this.activity = activity;

    }

    @Override
    public void run() {
        activity.albumManager.loadImages();
        // folderName is read on this thread, so initData assigns it before it starts the thread.
        final List<AlbumSelection.AlbumItem> photos = activity.albumManager.getFolderPhotos(activity.folderName);
        activity.runOnUiThread(new ShowPhotosRunnable(this, photos));
    }
}
