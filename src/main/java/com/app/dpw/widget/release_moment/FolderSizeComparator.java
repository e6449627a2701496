/*
 * Orders folder names by photo count, largest first, for FolderAdapter's sort. Each count is the
 * size of the list that getFolderPhotos returns from the activity's albumManager.
 */
package com.app.dpw.widget.release_moment;

import java.util.Comparator;

class FolderSizeComparator implements Comparator {

    final LocalAlbumActivity.FolderAdapter folderAdapter;
    final LocalAlbumActivity activity;

    FolderSizeComparator(LocalAlbumActivity.FolderAdapter folderAdapter, LocalAlbumActivity activity) {
        this.folderAdapter = folderAdapter;
        this.activity = activity;
    }
    public int compare(Object o1, Object o2) {
        return compareFolders((String) o1, (String) o2);
    }

    public int compareFolders(String folder1, String folder2) {
        int size1 = folderAdapter.activity.albumManager.getFolderPhotos(folder1).size();
        int size2 = folderAdapter.activity.albumManager.getFolderPhotos(folder2).size();
        // Comparing size2 to size1 reverses natural order: sizes 10 and 3 give a positive result,
        // so the 10-photo folder sorts first.
        return Integer.valueOf(size2).compareTo(Integer.valueOf(size1));
    }
}
