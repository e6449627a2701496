package com.app.library.utils;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * External storage state and roots.
 */
public class StorageUtils {

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The readable storage roots: the external storage directory when it is mounted.
     */
    public static List<String> getStorageRoots() {
        List<String> roots = new ArrayList<String>();
        if (isExternalStorageAvailable()) {
            File root = Environment.getExternalStorageDirectory();
            if (root != null && root.canRead()) {
                roots.add(root.getAbsolutePath());
            }
        }
        return roots;
    }
}
