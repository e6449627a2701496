package com.app.dpw.widget.release_moment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The local photo selection shared by the album screens. Set up once at start with the
 * application context. Holds the device's photos by folder, the photos picked on the album
 * screens, how many photos the calling screen already holds, and a flag raised when a pick is
 * confirmed (the calling screen reads the picks and lowers it).
 */
public class AlbumSelection {

    /** One local photo: its content URI, thumbnail URI and rotation in degrees. */
    public static class AlbumItem {
        private String imageUri;
        private String thumbnailUri;
        private int rotation;

        public String getImageUri() {
            return imageUri;
        }

        public void setImageUri(String imageUri) {
            this.imageUri = imageUri;
        }

        public String getThumbnailUri() {
            return thumbnailUri;
        }

        public void setThumbnailUri(String thumbnailUri) {
            this.thumbnailUri = thumbnailUri;
        }

        public int getRotation() {
            return rotation;
        }

        public void setRotation(int rotation) {
            this.rotation = rotation;
        }
    }

    private static AlbumSelection instance;

    private final Context context;
    private final Map<String, List<AlbumItem>> folders = new LinkedHashMap<String, List<AlbumItem>>();
    private final List<AlbumItem> selectedItems = new ArrayList<AlbumItem>();
    private int existingCount;
    private boolean changed;
    private String cameraPhotoPath;

    private AlbumSelection(Context context) {
        this.context = context;
    }

    public static void initSelection(Context context) {
        instance = new AlbumSelection(context);
    }

    public static AlbumSelection getInstance() {
        return instance;
    }

    /** Reads the device's photos, newest first, grouped by folder name. */
    public synchronized void loadImages() {
        folders.clear();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.ORIENTATION};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String folder = cursor.getString(1);
                AlbumItem item = new AlbumItem();
                String uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id)).toString();
                item.setImageUri(uri);
                item.setThumbnailUri(uri);
                item.setRotation(cursor.getInt(2));
                List<AlbumItem> list = folders.get(folder);
                if (list == null) {
                    list = new ArrayList<AlbumItem>();
                    folders.put(folder, list);
                }
                list.add(item);
            }
        } finally {
            cursor.close();
        }
    }

    public Map<String, List<AlbumItem>> getFolders() {
        return folders;
    }

    /** The photos of one folder; empty for an unknown folder. */
    public List<AlbumItem> getFolderPhotos(String folder) {
        List<AlbumItem> list = folders.get(folder);
        return list == null ? new ArrayList<AlbumItem>() : list;
    }

    /** The picked photos; callers clear it after taking them. */
    public List<AlbumItem> getSelectedItems() {
        return selectedItems;
    }

    /** How many photos the calling screen already holds (they count toward its maximum). */
    public void setSelectedCount(int count) {
        existingCount = count;
    }

    public int getExistingCount() {
        return existingCount;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    /** A new file path for the camera to write its photo to. */
    public String newCameraPhotoPath() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        cameraPhotoPath = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        return cameraPhotoPath;
    }

    /** The path last given by newCameraPhotoPath. */
    public String getCameraPhotoPath() {
        return cameraPhotoPath;
    }
}
