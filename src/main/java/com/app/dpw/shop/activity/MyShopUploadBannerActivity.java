/*
 * Edits up to five images for a store, a goods item or a news item and uploads them. imagePaths
 * holds what the horizontal grid shows and banners holds the matching upload entries, and both
 * lists are kept the same length at the same indexes. Images preset from the intent add a path and
 * a Banner that carries only an id. Images picked in LocalAlbumActivity add a path and a Banner
 * whose x2 holds compressed image data. Saving chooses the upload call based on which of the
 * goods, shop or news ids is set.
 */
package com.app.dpw.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.bean.Banner;
import com.app.dpw.shop.adapter.PhotoGridAdapter;
import com.app.dpw.shop.request.AlbumUploadApi;
import com.app.dpw.widget.release_moment.AlbumSelection;
import com.app.dpw.widget.release_moment.BitmapUtils;
import com.app.dpw.widget.release_moment.LocalAlbumActivity;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺封面 / 商品图片
 */
public class MyShopUploadBannerActivity extends BaseActivity implements View.OnClickListener, PhotoGridAdapter.OnPhotoActionListener {
    /**
     * Parallel to imagePaths: index i here is the upload entry for the image shown at index i.
     */
    private List<Banner> banners = new ArrayList<>();
    private String goodsId;
    private String shopId;
    private RecyclerView recyclerView;
    ArrayList<String> imagePaths;
    private PhotoGridAdapter bannerAdapter;
    private AlbumUploadApi uploadRequester;
    private String newsId;

    @Override
    protected void initContent(Bundle savedInstanceState, String centerTitle) {
        setContentView(R.layout.my_shop_upload_banner_activity);
    }

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        findViewById(R.id.save_tv).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Null when the extra is absent; the grid then starts empty.
        ArrayList<Banner> selected = getIntent().getParcelableArrayListExtra("extra:adbanner_list");
        goodsId = getIntent().getStringExtra("extra:goods_id");
        shopId = getIntent().getStringExtra("extra:shop_id");
        newsId = getIntent().getStringExtra("extra:news_id");
        imagePaths = new ArrayList<>();
        // The adapter is handed the imagePaths list itself; setPhotos later passes that same list
        // again.
        bannerAdapter = new PhotoGridAdapter(this, this, imagePaths);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(bannerAdapter);
        recyclerView.setOnScrollListener(new BannerScrollListener(this));

        initUploadRequester();
        if (selected != null) {
            for (int i = 0; i < selected.size(); i++) {
                addImage(i, selected.get(i).img);
                Banner banner = new Banner();
                banner.id = selected.get(i).id;
                banners.add(banner);
            }
            bannerAdapter.setPhotos(imagePaths);
            bannerAdapter.notifyDataSetChanged();
        }
    }

    private void initUploadRequester() {
        uploadRequester = new AlbumUploadApi(new BannerImageCallback(this));
    }

    /**
     * Appends a path until five are held; after that each new path replaces the last one. Example:
     * with a,b,c,d,e present, adding f gives a,b,c,d,f. The grid is made visible once it has any
     * image.
     */
    private void addImage(int i, String s) {
        int count = imagePaths.size();
        if (count == 5) {
            imagePaths.remove(count - 1);
            imagePaths.add(count - 1, s);
        } else {
            imagePaths.add(count, s);
        }
        bannerAdapter.notifyDataSetChanged();
        if (imagePaths.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPhotoDelete(int position) {
        // The same index is removed from both lists so they stay aligned.
        imagePaths.remove(position);
        bannerAdapter.notifyDataSetChanged();
        banners.remove(position);
    }

    @Override
    public void onPhotoAdd() {
        Bundle bundle = new Bundle();
        // Tells the album how many more images it may pick; with 3 present it allows 5 - 3 = 2.
        bundle.putInt("extra:photo_size", 5 - imagePaths.size());
        openActivityForResultWithBundle(LocalAlbumActivity.class, bundle, 114);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 114:
                // The picks live in the AlbumSelection singleton. Clearing its changed flag stops
                // a later return without new picks from adding them again.
                if (resultCode == Activity.RESULT_OK && AlbumSelection.getInstance().isChanged()) {
                    AlbumSelection.getInstance().setChanged(false);
                    List<AlbumSelection.AlbumItem> items = AlbumSelection.getInstance().getSelectedItems();
                    for (int i = 0; i < items.size(); i++) {
                        Banner banner = new Banner();
                        // The compressed data goes to the upload entry, while the grid receives
                        // the raw image URI.
                        banner.x2 = BitmapUtils.compressImage(Uri.parse(items.get(i).getImageUri()), this);
                        // Applies the same five-item rule as addImage, so banners and imagePaths
                        // stay the same length.
                        int count = banners.size();
                        if (count == 5) {
                            banners.remove(count - 1);
                            banners.add(count - 1, banner);
                        } else {
                            banners.add(banner);
                        }
                        addImage(i, items.get(i).getImageUri());
                    }
                    // Empties the shared selection so the next album visit starts with no picks.
                    items.clear();
                    AlbumSelection.getInstance().getSelectedItems().clear();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_tv:
                if (CollectionUtils.isEmpty(banners)) {
                    ToastUtils.show(this, "请选择照片");
                    return;
                }
                // With all three ids empty, the images are uploaded as new store photos. Otherwise
                // the first non-empty id wins, in the order goods, shop, news; with both goodsId
                // and shopId set, only updateGoodsImages runs.
                if (TextUtils.isEmpty(goodsId) && TextUtils.isEmpty(shopId) && TextUtils.isEmpty(newsId)) {
                    uploadRequester.uploadStorePhotos(banners);
                } else if (!TextUtils.isEmpty(goodsId)) {//修改商品
                    uploadRequester.updateGoodsImages(goodsId, banners);
                } else if (!TextUtils.isEmpty(shopId)) {//修改店铺封面图片
                    uploadRequester.updateStoreImages(shopId, banners);
                } else if (!TextUtils.isEmpty(newsId)) {//新闻封面
                    uploadRequester.updateNewsImages(newsId, banners);
                }
                break;
            default:
                break;
        }
    }
}
