/*
 * Takes a cropped image from CropPhotoHelper and puts it into one of two slots of
 * CompanyInitActivity, chosen by pickType: 0 is the license image and any other value is the logo.
 * The image is shown from its Uri, then read back from the ImageView as a bitmap and saved under a
 * fixed file name. That path goes to shopSetupPresenter with a tag, "business_license" or "logo",
 * and the uploading dialog is shown. The activity's fields are read directly, so they must exist
 * before a crop can finish.
 */
package com.app.dpw.shop.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.library.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

class CompanyPhotoCropCallback implements CropPhotoHelper.CropCallback {

    final CompanyInitActivity companyActivity;

    CompanyPhotoCropCallback(CompanyInitActivity companyInitActivity) {
        companyActivity = companyInitActivity;
    }

    @Override
    public void onCropped(Uri mUri, Bitmap mBitmap) {
        // 0 表示营业执照，其余为店铺 logo
        if(companyActivity.pickType == 0){
            companyActivity.licenseIv.setImageURI(mUri);
            companyActivity.licenseIv.setVisibility(View.VISIBLE);
            BitmapDrawable bitmapDrawable = (BitmapDrawable) companyActivity.licenseIv.getDrawable();
            // If setImageURI leaves no drawable, the image view stays visible but nothing is saved
            // or uploaded, and no uploading dialog appears.
            if(bitmapDrawable != null){
                List<String> images = new ArrayList<>();
                String path = ImageUtils.saveBitmap(companyActivity, bitmapDrawable.getBitmap(), 0, null, "business_license.png", true);
                images.add(path);
                companyActivity.shopSetupPresenter.uploadPhotoUrls(images,"business_license");
                companyActivity.showUploadingDialog();
            }
        }else{
            companyActivity.logoIv.setImageURI(mUri);
            companyActivity.logoIv.setVisibility(View.VISIBLE);
            BitmapDrawable bitmapDrawable = (BitmapDrawable) companyActivity.logoIv.getDrawable();
            if(bitmapDrawable != null){
                List<String> images = new ArrayList<>();
                String path = ImageUtils.saveBitmap(companyActivity, bitmapDrawable.getBitmap(), 0, null, "shoplogo.png", true);
                images.add(path);
                companyActivity.shopSetupPresenter.uploadPhotoUrls(images,"logo");
                companyActivity.showUploadingDialog();
            }
        }
    }
}
