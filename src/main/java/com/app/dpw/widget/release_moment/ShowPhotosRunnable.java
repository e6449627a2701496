/*
 * UI-thread step after LoadPhotosTask: it stores the folder's photo list on the activity, builds
 * the grid adapter and shows the folder name as the title. It then labels both finish buttons with
 * existing plus selected over maxCount, such as 2/5, and enables them. A null list leaves the
 * screen untouched.
 */
package com.app.dpw.widget.release_moment;

import java.util.List;

class ShowPhotosRunnable implements Runnable {

    final List photos;

    final LoadPhotosTask loader;

    ShowPhotosRunnable(LoadPhotosTask loader, List photos) {
        this.loader = loader;
        this.photos = photos;
    }

    @Override
    public void run() {
        if (photos != null) {

            // photos is assigned here because showPhotoAt and the page listener index into
            // activity.photos.
            loader.activity.photos = photos;
            LocalAlbumDetailActivity.PhotoAdapter adapter = loader.activity.new PhotoAdapter(
                    loader.activity, photos);
            loader.activity.titleView.setText(loader.activity.folderName);
            loader.activity.photoGrid.setAdapter(adapter);
            if (loader.activity.selectedPhotos.size() + AlbumSelection.getInstance().getExistingCount() > 0) {
                loader.activity.finishButton.setText("完成("
                        + (loader.activity.selectedPhotos.size() + AlbumSelection.getInstance().getExistingCount())
                        + "/" + loader.activity.maxCount + ")");
                loader.activity.finishButton.setEnabled(true);
                loader.activity.headerFinishButton.setText("完成("
                        + (loader.activity.selectedPhotos.size() + AlbumSelection.getInstance().getExistingCount())
                        + "/" + loader.activity.maxCount + ")");
                loader.activity.headerFinishButton.setEnabled(true);
            } else {
                // With no picks both labels reset to the plain text; their enabled state is not
                // changed here.
                loader.activity.finishButton.setText("完成");
                loader.activity.headerFinishButton.setText("完成");
            }
        }
    }
}
