/*
 * Handles a cropped verification photo for the slot chosen by pickTarget: 0 is the business
 * licence, 1 the ID front, 2 the ID back. Each branch shows the image in its ImageView and hides
 * the placeholder text, saves the view's bitmap as a PNG, uploads that one file under a slot key
 * through shopInfoLoader, and shows the upload dialog. Any other pickTarget does nothing, and
 * ShopUploadListener later stores the returned URL using the same pickTarget.
 */
package com.app.contacts.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.library.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺认证图片裁剪回调（营业执照/身份证正面/身份证反面）
 */
class ShopLicenceCropListener implements CropPhotoHelper.CropCallback {
    final MyShopIdentifyNextActivity activity;

    ShopLicenceCropListener(MyShopIdentifyNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCropped(Uri uri, Bitmap croppedImage) {
        if (activity.pickTarget == 0) {
            // Setting null first makes the view reload, because ImageView ignores setImageURI with
            // the same URI it already shows.
            activity.licencePicIv.setImageURI(null);
            activity.licencePicIv.setImageURI(uri);
            activity.licencePicIv.setVisibility(View.VISIBLE);
            activity.licencePicTv.setVisibility(View.GONE);
            // The bitmap is read back from the view, not taken from croppedImage. If the view has
            // no drawable, the save and upload are skipped.
            BitmapDrawable drawable = (BitmapDrawable) activity.licencePicIv.getDrawable();
            if (drawable != null) {
                List<String> files = new ArrayList<>();
                // The arguments 0, null and true are the same in all three branches; only the file
                // name differs. The returned path is uploaded as a one-item list.
                String filepath = ImageUtils.saveBitmap(activity, drawable.getBitmap(), 0,
                        null, "business_licence_pic.png", true);
                files.add(filepath);
                // The upload key is the file name without ".png".
                activity.shopInfoLoader.uploadPhotos(files, "business_licence_pic");
                // Shown after the upload starts; ShopUploadListener hides it on both success and
                // error.
                activity.showUploadDialog();
            }
        } else if (activity.pickTarget == 1) {
            activity.taxRegPicIv.setImageURI(null);
            activity.taxRegPicIv.setImageURI(uri);
            activity.taxRegPicIv.setVisibility(View.VISIBLE);
            activity.taxRegPicTv.setVisibility(View.GONE);
            BitmapDrawable drawable = (BitmapDrawable) activity.taxRegPicIv.getDrawable();
            if (drawable != null) {
                List<String> files = new ArrayList<>();
                String filepath = ImageUtils.saveBitmap(activity, drawable.getBitmap(), 0,
                        null, "id_front_pic.png", true);
                files.add(filepath);
                activity.shopInfoLoader.uploadPhotos(files, "id_front_pic");
                activity.showUploadDialog();
            }
        } else if (activity.pickTarget == 2) {
            activity.organizationCodePicIv.setImageURI(null);
            activity.organizationCodePicIv.setImageURI(uri);
            activity.organizationCodePicIv.setVisibility(View.VISIBLE);
            activity.organizationCodePicTv.setVisibility(View.GONE);
            BitmapDrawable drawable = (BitmapDrawable) activity.organizationCodePicIv.getDrawable();
            if (drawable != null) {
                List<String> files = new ArrayList<>();
                String filepath = ImageUtils.saveBitmap(activity, drawable.getBitmap(), 0,
                        null, "id_back_pic.png", true);
                files.add(filepath);
                activity.shopInfoLoader.uploadPhotos(files, "id_back_pic");
                activity.showUploadDialog();
            }
        }
    }
}
