/*
 * Collects a complaint text and up to three photos, then submits them. Photos come from the camera
 * (request 1, then cropping, request 3) or the album (request 114). They are held in two parallel
 * lists: imagePaths is shown in a horizontal RecyclerView, and bannerList holds the compressed
 * images to upload. On complete, a non-empty text is required. Without photos, ComplainRequest is
 * called directly; with photos, a progress dialog is shown and AlbumUploadApi uploads them.
 * Separate callback classes that are given this activity receive the upload and submit results.
 */
package com.app.dpw.city.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.dpw.R;
import com.app.dpw.bean.Banner;
import com.app.dpw.city.bean.ComplainBean;
import com.app.dpw.city.request.ComplainRequest;
import com.app.dpw.common.PhotoPickDialog;
import com.app.dpw.shop.adapter.PhotoGridAdapter;
import com.app.dpw.shop.request.AlbumUploadApi;
import com.app.dpw.utils.CropUtils;
import com.app.dpw.widget.release_moment.AlbumSelection;
import com.app.dpw.widget.release_moment.BitmapUtils;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.DialogUtils;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop complain reason activity.
 */
public class CityShopComplainReasonActivity extends BaseActivity implements View.OnClickListener, PhotoGridAdapter.OnPhotoActionListener {
    private EditText contentEt;
    private ProgressDialog progressDialog;
    private RecyclerView recyclerView;
    private PhotoGridAdapter imageAdapter;
    /**
     * Index-aligned with bannerList: entry i of each list is the same photo, and onPhotoDelete
     * removes the same position from both.
     */
    ArrayList<String> imagePaths;
    ComplainBean complainBean;
    ComplainRequest complainPresenter;
    private AlbumUploadApi uploadPresenter;
    private int pendingChoice = -1;
    /**
     * Holds the compressed photos for upload; an empty list means the complaint is submitted with
     * null images.
     */
    private List<Banner> bannerList = new ArrayList<>();
    /**
     * Kept in a field rather than a local variable, so the trimmed text is still available outside
     * this click handler.
     */
    String content;

    @Override
    protected void initContent(Bundle savedInstanceState, String tag) {
        setContentView(R.layout.city_shop_complain_reason_activity);
    }

    @Override
    protected void initViews() {
        contentEt = (EditText) findViewById(R.id.content_et);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        findViewById(R.id.choice_layout).setOnClickListener(this);
        findViewById(R.id.complete_tv).setOnClickListener(this);
    }

    @Override
    protected void initData() {

        complainBean = getIntent().getParcelableExtra("extra:complain_data");
        imagePaths = new ArrayList<>();
        imageAdapter = new PhotoGridAdapter(this, this, imagePaths);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(imageAdapter);

        recyclerView.setOnScrollListener(new CityShopComplainReasonScrollListener(this));
        uploadPresenter = new AlbumUploadApi(new CityShopComplainReasonUploadCallback(this));
        complainPresenter = new ComplainRequest(new CityShopComplainReasonSubmitCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.complete_tv:
                content = contentEt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(this, "请输入投诉原因");
                } else {
                    if (CollectionUtils.isEmpty(bannerList)) {
                        // No photos chosen: the complaint is submitted at once, with no progress
                        // dialog and no upload step.
                        complainPresenter.submitComplaint(content, complainBean, null);
                    } else {
                        showProgress();
                        uploadPresenter.uploadStorePhotos(bannerList);
                    }
                }
                break;

            case R.id.choice_layout:
                showPhotoChoice(1);
                break;

            default:
                break;
        }
    }

    /**
     * 图片选择
     */
    private void showPhotoChoice(int type) {
        pendingChoice = type;
        PhotoPickDialog dlg = new PhotoPickDialog(CityShopComplainReasonActivity.this, 0);
        dlg.showPickDialog(false, "", 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // 拍照成功, 裁剪图片
                    case 1:
                        // Both branches call CropUtils.cropImage with the same arguments, so the
                        // value of pendingChoice does not change the result here.
                        if (pendingChoice == 1) {
                            CropUtils.cropImage(data, this, 1, 1, 360, 360);
                        } else {
                            CropUtils.cropImage(data, this, 1, 1, 360, 360);
                        }
                        break;

                    // 裁剪后的图片
                    case 3:
                        // The camera's photo is read back from a fixed temp.jpg in external
                        // storage. It replaces every previously chosen photo.
                        final String path = Environment.getExternalStorageDirectory() + "/temp.jpg";

                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(path, opts);

                        Banner banner = new Banner();
                        banner.x2 = BitmapUtils.compressImage(Uri.parse(path), this);

                        // A cropped camera photo replaces the whole current selection; both lists
                        // are cleared first, so they stay aligned with the new photo at index 0.
                        bannerList.clear();
                        imagePaths.clear();
                        bannerList.add(banner);

                        addImage(0, "file://" + path);
                        break;

                    // 相册选中图片
                    case 114:
                        if (AlbumSelection.getInstance().isChanged()) {
                            // The flag is reset before reading, so a later result for request 114
                            // does not re-add the same selection unless AlbumSelection marks it
                            // changed again.
                            AlbumSelection.getInstance().setChanged(false);

                            List<AlbumSelection.AlbumItem> albumItems = AlbumSelection.getInstance().getSelectedItems();

                            bannerList.clear();
                            imagePaths.clear();

                            for (int i = 0; i < albumItems.size(); i++) {
                                Banner albumBanner = new Banner();
                                albumBanner.x2 = BitmapUtils.compressImage(Uri.parse(albumItems.get(i).getImageUri()), this);

                                // The cap is three: once three photos are held, each further item
                                // overwrites the last one. Example: selecting four items keeps
                                // items 0, 1 and 3. addImage applies the same rule, so the two
                                // lists still match.
                                int count = bannerList.size();
                                if (count == 3) {
                                    bannerList.remove(count - 1);
                                    bannerList.add(count - 1, albumBanner);
                                } else {
                                    bannerList.add(albumBanner);
                                }

                                addImage(i, albumItems.get(i).getImageUri());
                            }

                            // The shared selection is cleared after copying, so the next album
                            // pick starts empty.
                            albumItems.clear();
                            AlbumSelection.getInstance().getSelectedItems().clear();
                        }
                        break;

                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    // 更新图片
    private void addImage(int position, final String mPathName) {
        // The path is added at the end, or replaces the third entry when three are already
        // present; the position argument does not affect where it goes.
        int count = imagePaths.size();
        if (count == 3) {
            imagePaths.remove(count - 1);
            imagePaths.add(count - 1, mPathName);
        } else {
            imagePaths.add(count, mPathName);
        }

        imageAdapter.setPhotos(imagePaths);
        imageAdapter.notifyDataSetChanged();

        // The strip is hidden when it holds no photos and shown otherwise.
        if (imagePaths.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPhotoDelete(int position) {
        // The position must be valid in both lists; the same index is removed from each so they
        // stay paired.
        imagePaths.remove(position);
        imageAdapter.notifyDataSetChanged();

        bannerList.remove(position);
        if (bannerList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @see {@link dismissProgress()}
     */
    private void showProgress() {
        // The dialog is created once and reused, and show is skipped if it is already visible.
        if (progressDialog == null) {
            progressDialog = DialogUtils.createProgressDialog(this, "提交中，请稍后...");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * @see {@link showProgress()}
     */
    final void dismissProgress() {
        // Does nothing if the dialog was never created or is not showing, so it can be called more
        // than once.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onPhotoAdd() {
        // The grid's add tile opens the same pick dialog as the choice layout does.
        showPhotoChoice(1);
    }
}
