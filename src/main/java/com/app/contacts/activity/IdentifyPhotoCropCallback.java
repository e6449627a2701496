/*
 * Receives a cropped photo for the identity verification screen and routes it to one of four slots
 * by activity.photoIndex: 0 and 1 are the ID card front and back, 2 and 3 the hand-held front and
 * back. Each slot shows the image, hides its hint text, saves the view's bitmap as a PNG and hands
 * that path with a slot key to uploadPresenter. IdentifyImageUploadCallback reads the same
 * photoIndex to file the returned path, so the index has to stay unchanged until the upload
 * answers.
 */
package com.app.contacts.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.utils.cropPhoto.CropPhotoHelper.CropCallback;
import com.app.library.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the cropped photo in its slot and uploads it.
 */
class IdentifyPhotoCropCallback implements CropCallback {
    final MyPersonIdentifyActivity activity;

    IdentifyPhotoCropCallback(MyPersonIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCropped(Uri photoUri, Bitmap data) {
        // The Bitmap argument goes unread; the image is taken back from the view after
        // setImageURI. An index outside 0 to 3 matches no case and does nothing.
        switch (activity.photoIndex){
            case 0://ic-front
                activity.icFrontView.setImageURI(photoUri);
                activity.icFrontView.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.ic_front_tv).setVisibility(View.GONE);
                // The cast expects setImageURI to yield a BitmapDrawable; a null drawable skips
                // the save and upload but leaves the view shown and its hint hidden.
                BitmapDrawable drawable =(BitmapDrawable)activity.icFrontView.getDrawable();
                if (drawable!=null){
                    List<String> paths=new ArrayList<String>();
                    // The saved file's path is the only entry in the upload list.
                    paths.add(ImageUtils.saveBitmap(activity,drawable.getBitmap(),0,null,"ic_front_pic.png",true));
                    // Each slot sends its own key string; for the ID card slots the key starts
                    // with id_ while the file name starts with ic_.
                    activity.uploadPresenter.uploadPhotos(paths,"id_front_pic");
                    // Progress is shown after the upload call; IdentifyImageUploadCallback hides
                    // it on both success and error.
                    activity.showProgress();
                }
                break;
            case 1://ic-back
                activity.icBackView.setImageURI(photoUri);
                activity.icBackView.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.ic_back_tv).setVisibility(View.GONE);
                // Reuses the drawable declared in case 0, because all cases of a switch share one
                // scope and a second declaration would not compile.
                drawable =(BitmapDrawable)activity.icBackView.getDrawable();
                if (drawable!=null){
                    List<String> paths=new ArrayList<String>();
                    paths.add(ImageUtils.saveBitmap(activity,drawable.getBitmap(),0,null,"ic_back_pic.png",true));
                    activity.uploadPresenter.uploadPhotos(paths,"id_back_pic");
                    activity.showProgress();
                }
                break;
            case 2://hand-front
                activity.handFrontView.setImageURI(photoUri);
                activity.handFrontView.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.hand_front_tv).setVisibility(View.GONE);
                drawable =(BitmapDrawable)activity.handFrontView.getDrawable();
                if (drawable!=null){
                    List<String> paths=new ArrayList<String>();
                    paths.add(ImageUtils.saveBitmap(activity,drawable.getBitmap(),0,null,"hand_front_pic.png",true));
                    activity.uploadPresenter.uploadPhotos(paths,"hand_front_pic");
                    activity.showProgress();
                }
                break;
            case 3://hand-back
                activity.handBackView.setImageURI(photoUri);
                activity.handBackView.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.hand_back_tv).setVisibility(View.GONE);
                drawable =(BitmapDrawable)activity.handBackView.getDrawable();
                if (drawable!=null){
                    List<String> paths=new ArrayList<String>();
                    paths.add(ImageUtils.saveBitmap(activity,drawable.getBitmap(),0,null,"hand_back_pic.png",true));
                    activity.uploadPresenter.uploadPhotos(paths,"hand_back_pic");
                    activity.showProgress();
                }
                break;
        }
    }
}
