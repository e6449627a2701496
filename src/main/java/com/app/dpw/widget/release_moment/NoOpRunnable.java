/*
 * Runnable whose run method does nothing; it only holds a LocalAlbumActivity reference.
 */
package com.app.dpw.widget.release_moment;

class NoOpRunnable implements Runnable {

    final LocalAlbumActivity activity;

    NoOpRunnable(LocalAlbumActivity activity) {
        this.activity = activity;
    }
    public void run() {
    }
}
