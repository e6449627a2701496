/*
 * Runs on the UI thread once albums are loaded: it fills the folder list, stops the spinner, hides
 * the spinner's container and shows the list.
 */
package com.app.dpw.widget.release_moment;

import android.view.View;

class HideLoadingRunnable implements Runnable {

    final LoadAlbumsTask loader;

    HideLoadingRunnable(LoadAlbumsTask loadAlbumsTask) {
        this.loader = loadAlbumsTask;
    }

    public void run() {
        loader.activity.showFolders();
        loader.activity.progressBar.clearAnimation();
        // The spinner's parent is hidden rather than the spinner alone, so the whole loading
        // container disappears.
        View v = (View) loader.activity.progressBar.getParent();
        v.setVisibility(View.GONE);
        loader.activity.albumList.setVisibility(View.VISIBLE);
    }
}
