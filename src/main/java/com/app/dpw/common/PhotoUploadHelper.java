/*
 * Turns activity results from the photo flow into uploads. handleActivityResult passes crop
 * requests to CropUtils. For a finished photo or an album selection, it compresses each image into
 * a Banner and records the local paths for display. It then reports those paths through
 * UploadListener.onImagesSelected, shows a loading dialog and hands the banners to AlbumUploadApi.
 * UploadCallbackAdapter later hides the dialog, appends the returned ids to uploadedIds and passes
 * the whole array to onUploaded. The host has to forward its activity results here for any of this
 * to happen.
 */
package com.app.dpw.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.app.dpw.R;
import com.app.dpw.bean.Banner;
import com.app.dpw.shop.request.AlbumUploadApi;
import com.app.dpw.utils.CropUtils;
import com.app.dpw.widget.release_moment.AlbumSelection;
import com.app.dpw.widget.release_moment.BitmapUtils;
import com.app.library.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 上传本地图片如banner
 */
public class PhotoUploadHelper {
    /**
     * -1 until a result arrives, 0 after the single temp.jpg photo (REQUEST_CROPPED), 1 after an
     * album selection (code 114). UploadCallbackAdapter reads it once the upload finishes.
     */
    int mode=-1;
    Activity activity;
    /**
     * May be null; every callback site checks it before calling.
     */
    UploadListener listener;
    private int maxCount;

    /**
     * maxCount caps both imagePaths and each batch of banners: once a list holds that many
     * entries, a new entry overwrites the last one instead of growing the list.
     */
    public PhotoUploadHelper(Activity activity,
            UploadListener uploadListener,int maxCount){
        this.activity=activity;
        this.listener=uploadListener;
        this.maxCount=maxCount;
    }

    public interface UploadListener{
        /**
         * 上传成功，返回id
         */
        void onUploaded(JSONArray ids);
        void onImagesSelected(ArrayList<String> imagePaths);
    }

    /**
     * Ids from every upload since construction accumulate here and nothing in this class clears
     * them, so onUploaded receives the earlier ids followed by the new ones.
     */
    JSONArray uploadedIds=new JSONArray();
    /**
     * Request codes: 1 starts cropping, 3 finishes cropping, REQUEST_CROPPED returns the photo
     * saved as temp.jpg, 114 returns from album selection. Other codes are ignored.
     */
    public void handleActivityResult(int requestCode, Intent data){
        Banner banner;
        String path = "";
        switch (requestCode) {
        case 1:// 裁剪图片

            CropUtils.cropImage(data, activity, 1, 1, 360, 360);
            break;
        case 3: // 裁剪结束
            CropUtils.cropImage(activity);
            break;
        // The cropped photo is read from temp.jpg on external storage. banners is cleared so that
        // only this photo is uploaded, while imagePaths keeps the paths from earlier results.
        case CropUtils.REQUEST_CROPPED: // 选择照片返回
            // 回调加载图片

            banners.clear();
            this.mode=0;

            path = Environment
                    .getExternalStorageDirectory()
                    + "/temp.jpg";

            BitmapFactory.Options opts = new BitmapFactory.Options();
            BitmapFactory.decodeFile(path, opts);
            banner = new Banner();
            banner.x2 = BitmapUtils.compressImage(Uri.parse(path),
                    activity);
            banners.add(banner);

            addImagePath("file://" + path);
            if (listener!=null) {
                listener.onImagesSelected(imagePaths);
            }

            if (banners.size() > 0) {

                showLoading();
                uploadBanners(banners);
            }
            // With a single photo in the batch, this always sets the album's selected count to 1.
            AlbumSelection.getInstance().setSelectedCount(banners.size());
            break;

        case 114:
            if (AlbumSelection.getInstance().isChanged()) {
                this.mode=1;
                banners.clear();
                // The flag is reset before processing, so a later 114 result with no new change to
                // the selection uploads nothing.
                AlbumSelection.getInstance()
                        .setChanged(false);
                List<AlbumSelection.AlbumItem> list = AlbumSelection.getInstance()
                        .getSelectedItems();
                for (int i = 0; i < list
                        .size(); i++) {
                    banner = new Banner();
                    banner.x2 = BitmapUtils
                            .compressImage(
                                    Uri.parse(list
                                            .get(i)
                                            .getImageUri()),
                                    activity);

                    // Example with maxCount 3: the fourth selected item overwrites index 2, so the
                    // batch never exceeds three banners.
                    int count = banners.size();
                    if (count == maxCount) {// 刷新最后一项
                        banners.remove(count - 1);
                        banners.add(count - 1,
                                banner);
                    } else {
                        banners
                                .add(banner);
                    }
                    addImagePath((
                            list
                                    .get(i)
                                    .getImageUri()));

                }
                if (listener!=null) {
                    listener.onImagesSelected(imagePaths);
                }
                // An empty selection leaves banners empty, so no loading dialog or upload starts,
                // though onImagesSelected has still been called.
                if (banners.size() > 0) {
                    showLoading();
                    uploadBanners(banners);
                }

                // uploadBanners received banners, not this list, so clearing the selection here
                // does not shrink the upload.
                list.clear();
                AlbumSelection.getInstance().getSelectedItems()
                        .clear();
            }
            break;
        default:
            break;
        }
    }

    /**
     * Keeps imagePaths at most maxCount long across all results: with maxCount 2 and paths [a, b],
     * adding c gives [a, c].
     */
    private void addImagePath(String localPath) {
        int count = imagePaths.size();
        if (count == maxCount) {// 刷新最后一项
            imagePaths.remove(count - 1);
            imagePaths.add(count - 1,
                    localPath);
        } else {
            imagePaths
            .add(count,localPath);
        }
    }

    /**
     * Each call builds a new AlbumUploadApi with its own UploadCallbackAdapter, and the result
     * arrives through that adapter.
     */
    public void uploadBanners(List<Banner> banners) {
        AlbumUploadApi albumApi = new AlbumUploadApi(
                new UploadCallbackAdapter(this));
        albumApi.uploadStorePhotos(banners);

    }

    private ArrayList<Banner> banners = new ArrayList<Banner>();
    private ArrayList<String> imagePaths = new ArrayList<String>();
    private Dialog progressDialog;

    /**
     * The loading dialog is created once and reused; the isShowing check stops a second upload
     * from showing it twice.
     */
    private void showLoading() {
        if (progressDialog == null) {
            progressDialog = DialogUtils.createLoadingDialog(activity,
                    R.string.upload_dialog_loading);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * UploadCallbackAdapter calls this on both success and error. It does nothing when the dialog
     * was never created or is already closed.
     */
    final void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
