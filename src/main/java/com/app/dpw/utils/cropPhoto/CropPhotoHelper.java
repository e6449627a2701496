package com.app.dpw.utils.cropPhoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.app.library.utils.LogUtils;
import com.app.library.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Takes or picks a photo and crops it. The screens route the results back here from
 * onActivityResult: request 1 is the camera (the shot is at photoPath), 0 the album (its Uri is in
 * the result), 69 the finished crop and 96 a failed one.
 */
public class CropPhotoHelper {

    /** Where the last camera shot was written. */
    public static String photoPath;

    /** Where the last crop was written. */
    private static String cropPath;

    public interface CropCallback {
        void onCropped(Uri uri, Bitmap bitmap);
    }

    private static File newFile(Activity activity, String prefix) {
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    public static void takePhoto(Activity activity) {
        File file = newFile(activity, "photo_");
        photoPath = file.getPath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, 1);
    }

    /** As takePhoto, for a fragment, which gets the result. */
    public static void takePhoto(android.support.v4.app.Fragment fragment) {
        File file = newFile(fragment.getActivity(), "photo_");
        photoPath = file.getPath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        fragment.startActivityForResult(intent, 1);
    }

    /** As cropImage, for a fragment, which gets the result. */
    public static void cropImage(Uri source, android.support.v4.app.Fragment fragment, int width, int height) {
        File file = newFile(fragment.getActivity(), "crop_");
        cropPath = file.getPath();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        fragment.startActivityForResult(intent, 69);
    }

    public static void pickLocalPhoto(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 0);
    }

    /** Crops source to width x height. */
    public static void cropImage(Uri source, Activity activity, int width, int height) {
        File file = newFile(activity, "crop_");
        cropPath = file.getPath();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, 69);
    }

    /** Hands the cropped picture (the result's Uri, else the crop file) to the callback. */
    public static void handleCropResult(Intent data, Activity activity, CropCallback callback) {
        Uri uri = data != null && data.getData() != null ? data.getData()
                : (cropPath != null ? Uri.fromFile(new File(cropPath)) : null);
        if (uri == null || callback == null) {
            return;
        }
        Bitmap bitmap = null;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            LogUtils.error(CropPhotoHelper.class, e.getMessage());
        }
        callback.onCropped(uri, bitmap);
    }

    public static void handleCropError(Intent data, Activity activity) {
        ToastUtils.show(activity, "图片裁剪失败");
    }
}
