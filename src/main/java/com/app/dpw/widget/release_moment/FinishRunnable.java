/*
 * Runnable that finishes the given LocalAlbumActivity; it is posted with a one-second delay after
 * a camera photo is added.
 */
package com.app.dpw.widget.release_moment;

class FinishRunnable implements Runnable {

    final LocalAlbumActivity  activity;

    FinishRunnable(LocalAlbumActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.finish();
    }
}
