/*
 * The camera icon opens PhotoSourceDialog. onActivityResult then sends the picked or captured
 * image to CropPhotoHelper for a 360x360 crop and later hands back the crop result or error.
 * BannerCropListener, built with this activity, is the callback given the decoded crop. showBanner
 * appends a bitmap and onDelete, called through PhotoAdapter, removes one, and each refreshes the
 * adapter. initData must have run before any result or callback arrives, since banners and
 * picAdapter are created there.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.PhotoAdapter;
import com.app.dpw.common.PhotoSourceDialog;
import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.library.activity.BaseActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Photos are picked through PhotoSourceDialog, cropped to 360x360 and shown in a horizontal list.
 * The list and the adapter share the same banners instance.
 */
public class MyShopReleaseGoodsBannerActivity extends BaseActivity implements View.OnClickListener, PhotoAdapter.PhotoActionListener {

    private RecyclerView picRecyclerView;
    private PhotoAdapter picAdapter;
    ArrayList<Bitmap> banners;

    @Override
    protected void initContent(Bundle savedInstanceState, String contentTile) {
        setContentView(R.layout.my_shop_release_goods_banner_activity);
    }

    @Override protected void initViews() {
        picRecyclerView = (RecyclerView) findViewById(R.id.pic_rv);
        findViewById(R.id.take_photo_iv).setOnClickListener(this);
    }

    @Override protected void initData() {
        // The adapter is built on this same list, so every add or remove must be followed by
        // picAdapter.notifyDataSetChanged() or the list falls out of sync.
        banners = new ArrayList<Bitmap>();
        picAdapter = new PhotoAdapter(this, banners);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        picRecyclerView.setLayoutManager(lm);
        picRecyclerView.setAdapter(picAdapter);
        // The scroll listener also receives this activity.
        picRecyclerView.setOnScrollListener(new BannerScrollListener(this));
    }

    /**
     * As a field initializer this runs at construction, before initData, so the callback exists
     * before any crop result can reach request 69.
     */
    CropPhotoHelper.CropCallback cropCallback = new BannerCropListener(this);

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code other than RESULT_OK is ignored, whatever the request code.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // Request 0 carries the chosen image Uri in data. Request 1 carries none, so
                    // the source is rebuilt from CropPhotoHelper.photoPath, which must still hold
                    // the capture file path.
                    case 0:
                        Uri resultUri = data.getData();
                        CropPhotoHelper.cropImage(resultUri, this, 360, 360);
                        break;
                    case 1:
                        Uri sourceUri = Uri.fromFile(new File(CropPhotoHelper.photoPath));
                        CropPhotoHelper.cropImage(sourceUri, this, 360, 360);
                        break;
                    // Requests 69 and 96 come back from the crop step started above and are passed
                    // to CropPhotoHelper to decode the result or report the error.
                    case 69:
                        CropPhotoHelper.handleCropResult(data, this, cropCallback);
                        break;
                    case 96:
                        CropPhotoHelper.handleCropError(data, this);
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Always appends at the end: with two banners shown, the new one becomes index 2 and the whole
     * list is rebound.
     */
    void showBanner(int i, Bitmap bitmap) {
        banners.add(bitmap);
        picAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDelete(int pos) {
        // pos must be a current index into banners; remove(int) removes by position, not by value.
        banners.remove(pos);
        picAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.take_photo_iv:
                // The dialog's choice is expected back through onActivityResult, handled by the
                // request codes below.
                new PhotoSourceDialog(this).showDialog(false, null);
                break;
            default: break;
        }
    }
}
