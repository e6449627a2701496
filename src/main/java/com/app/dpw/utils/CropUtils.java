package com.app.dpw.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.app.library.utils.ImageUtils;

import java.io.File;

/**
 * Crops a picked photo, or the camera's photo in temp.jpg, with the system's crop screen. The
 * crop writes temp.jpg and comes back under REQUEST_CROPPED, where getCroppedBitmap reads it.
 */
public class CropUtils {

    public static final int REQUEST_CROPPED = 2;

    private static File tempFile() {
        return new File(Environment.getExternalStorageDirectory(), "temp.jpg");
    }

    /** Crops the photo the picker returned in data. */
    public static void cropImage(Intent data, Activity activity, int aspectX, int aspectY, int outputX, int outputY) {
        if (data == null || data.getData() == null) {
            return;
        }
        crop(data.getData(), activity, aspectX, aspectY, outputX, outputY);
    }

    /** Crops the camera's photo (temp.jpg). */
    public static void cropImage(Activity activity, int aspectX, int aspectY, int outputX, int outputY) {
        crop(Uri.fromFile(tempFile()), activity, aspectX, aspectY, outputX, outputY);
    }

    /** Crops the camera's photo for a fragment, which gets the result. */
    public static void cropImage(android.support.v4.app.Fragment fragment, int aspectX, int aspectY, int outputX, int outputY) {
        fragment.startActivityForResult(cropIntent(Uri.fromFile(tempFile()), aspectX, aspectY, outputX, outputY), REQUEST_CROPPED);
    }

    /** Crops the camera's photo to a 360 x 360 square. */
    public static void cropImage(Activity activity) {
        cropImage(activity, 1, 1, 360, 360);
    }

    private static void crop(Uri source, Activity activity, int aspectX, int aspectY, int outputX, int outputY) {
        activity.startActivityForResult(cropIntent(source, aspectX, aspectY, outputX, outputY), REQUEST_CROPPED);
    }

    private static Intent cropIntent(Uri source, int aspectX, int aspectY, int outputX, int outputY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("return-data", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile()));
        return intent;
    }

    /**
     * The cropped photo: the bitmap the crop returned, else the one given by uri (temp.jpg when
     * null), scaled down to at most maxSize pixels a side.
     */
    public static Bitmap getCroppedBitmap(Intent data, Uri uri, int maxSize) {
        Bitmap bitmap = null;
        if (data != null && data.getParcelableExtra("data") instanceof Bitmap) {
            bitmap = (Bitmap) data.getParcelableExtra("data");
        }
        if (bitmap == null) {
            String path = uri != null ? uri.getPath() : tempFile().getAbsolutePath();
            bitmap = BitmapFactory.decodeFile(path);
        }
        return ImageUtils.scale(bitmap, maxSize);
    }
}
