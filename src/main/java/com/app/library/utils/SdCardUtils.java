package com.app.library.utils;

import android.os.Environment;
import android.os.StatFs;

/**
 * SD card state and free space.
 */
public class SdCardUtils {

    public static boolean isMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Free space of the external storage in MB.
     */
    public static long getFreeSpace() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBytes() / (1024 * 1024);
    }
}
