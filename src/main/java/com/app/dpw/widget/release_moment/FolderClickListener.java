/*
 * Opens LocalAlbumDetailActivity for the tapped folder in the album list, passing the folder name
 * and the photo limit as extras. The result comes back under request code 115, and
 * LocalAlbumActivity answers an OK result by finishing with RESULT_OK.
 */
package com.app.dpw.widget.release_moment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FolderClickListener implements AdapterView.OnItemClickListener {

    final LocalAlbumActivity activity;

    FolderClickListener(LocalAlbumActivity activity) {

        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(activity,
                LocalAlbumDetailActivity.class);
        // position indexes folderNames, which FolderAdapter fills, sorts and also uses to draw
        // each row, so the name matches the tapped row.
        intent.putExtra("extra:local_folder_name", activity.folderNames.get(position));
        intent.putExtra("extra:photo_size", activity.maxPhotoCount);
        activity.startActivityForResult(intent, 115);
    }
}
