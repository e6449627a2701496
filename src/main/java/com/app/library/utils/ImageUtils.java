package com.app.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Saving, loading and scaling of bitmaps.
 */
public class ImageUtils {

    /**
     * Saves the bitmap as a PNG under a new name in the cache directory and returns its path.
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        return saveBitmap(context, bitmap, 0, null, System.currentTimeMillis() + ".png", true);
    }

    /**
     * Saves the bitmap, turned by degree, as dir/name (PNG, or JPEG when name ends in .jpg/.jpeg)
     * and returns the file's path, or null when it can't be written. A null dir means the app's
     * cache directory when inCache, else its files directory.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, int degree, String dir, String name, boolean inCache) {
        if (bitmap == null) {
            return null;
        }
        File folder = dir != null ? new File(dir) : (inCache ? context.getCacheDir() : context.getFilesDir());
        if (!folder.exists()) {
            folder.mkdirs();
        }
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        String lower = name.toLowerCase();
        Bitmap.CompressFormat format = lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        File file = new File(folder, name);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(format, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.error(ImageUtils.class, e.getMessage());
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Downloads and decodes the image at url; null on failure. Must not run on the main thread.
     */
    public static Bitmap getBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            return fromStream(connection.getInputStream());
        } catch (Exception e) {
            LogUtils.error(ImageUtils.class, String.valueOf(e.getMessage()));
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static Bitmap fromStream(InputStream in) {
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Scales down so that neither side exceeds maxSize, keeping the aspect ratio; a smaller bitmap
     * is returned as it is.
     */
    public static Bitmap scale(Bitmap bitmap, double maxSize) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        double ratio = Math.max(width, height) / maxSize;
        if (ratio <= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, (int) (width / ratio), (int) (height / ratio), true);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
