/*
 * Shows one folder's photos in a grid with a checkbox on each, plus a full-screen pager for
 * browsing them, and both edit the selected list taken from AlbumSelection. initData reads the
 * folder name and the limit, starts LoadPhotosTask and keeps a reference to the selected list.
 * ShowPhotosRunnable later sets photos and the grid adapter on the UI thread. Every checkbox, in
 * grid cells and in the pager header, goes through onCheckedChanged, which enforces the limit and
 * keeps both finish labels current. The finish buttons set the changed flag and return RESULT_OK,
 * while album_back leaves without a result.
 */
package com.app.dpw.widget.release_moment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.dpw.R;
import com.app.dpw.widget.release_moment.AlbumSelection.AlbumItem;
import com.app.dpw.widget.release_moment.widget.AlbumViewPager;
import com.app.dpw.widget.release_moment.widget.MatrixImageView;
import com.app.library.activity.BaseActivity;

import java.util.List;

/**
 * 选择本地图片
 *
 */
public class LocalAlbumDetailActivity extends BaseActivity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, MatrixImageView.OnSingleTapListener {

    TextView titleView; // 标题
    TextView finishButton; // 完成按钮
    TextView headerFinishButton;
    GridView photoGrid;
    View titleBar;
    TextView photoCountView;
    CheckBox checkBox; // 是否选中
    List<AlbumItem> selectedPhotos; // 已选图片列表
    /**
     * Null until ShowPhotosRunnable assigns the loaded folder list on the UI thread; showPhotoAt
     * and the page listener index into it.
     */
    List<AlbumItem> photos = null;
    AlbumViewPager viewPager;
    View pagerContainer;
    /**
     * Set from the extra:local_folder_name extra before LoadPhotosTask starts, and shown as the
     * title once photos load.
     */
    String folderName;
    ImageView backButton;

    View headerBar;

    AlbumSelection albumManager = AlbumSelection.getInstance();
    /**
     * Limit on existing plus selected photos; it is 5 unless the extra:photo_size extra overrides
     * it.
     */
    int maxCount = 5;

    @Override
    protected void initContent(Bundle savedInstanceState, String viewTag) {
        setContentView(R.layout.local_album_detail);
    }

    @Override
    protected void initViews() {
        titleView = (TextView) findViewById(R.id.album_title);
        finishButton = (TextView) findViewById(R.id.album_finish);
        headerFinishButton = (TextView) findViewById(R.id.header_finish);
        photoGrid = (GridView) findViewById(R.id.gridview);
        titleBar = findViewById(R.id.album_title_bar);
        viewPager = (AlbumViewPager) findViewById(R.id.albumviewpager);
        pagerContainer = findViewById(R.id.pagerview);
        photoCountView = (TextView) findViewById(R.id.header_bar_photo_count);
        // Page changes update the counter and the header checkbox, and single taps on the pager
        // toggle the header bar.
        viewPager.setOnPageChangeListener(pageListener);
        viewPager.setOnSingleTapListener(this);
        backButton = (ImageView) findViewById(R.id.header_bar_photo_back);
        headerBar = findViewById(R.id.album_item_header_bar);
        checkBox = (CheckBox) findViewById(R.id.checkbox);
        // The header checkbox shares onCheckedChanged with the grid checkboxes; its tag holds the
        // photo currently shown in the pager.
        checkBox.setOnCheckedChangeListener(this);
        backButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        headerFinishButton.setOnClickListener(this);
        // 返回按钮
        findViewById(R.id.album_back).setOnClickListener(LocalAlbumDetailActivity.this);

    }

    @Override
    protected void initData() {

        Bundle data = getIntent().getExtras();
        // Without extras folderName stays null and the limit stays 5.
        if (data != null) {
            folderName = data.getString("extra:local_folder_name");
            maxCount = data.getInt("extra:photo_size", 5);
        }

        // load photo of current album
        new Thread(new LoadPhotosTask(this)).start();
        // ShowPhotosRunnable reads selectedPhotos, but it is queued on this UI thread, so it
        // cannot run before this assignment is done.
        selectedPhotos = albumManager.getSelectedItems();
        // Clears the changed flag on entry; only the finish buttons set it back to true.
        AlbumSelection.getInstance().setChanged(false);

    }

    /**
     * Grid adapter over the folder's photos; each cell shows a thumbnail and a checkbox tagged
     * with its AlbumItem.
     */
    public class PhotoAdapter extends BaseAdapter {

        private Context context;
        List<AlbumItem> photos;
        final LocalAlbumDetailActivity activity;

        com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;
        @Override
        public Object getItem(int position) {
            return getPhoto(position);
        }

        public PhotoAdapter(Context context, List<AlbumItem> photos) {
            this.activity = LocalAlbumDetailActivity.this;
            this.context = context;
            this.photos = photos;

            // Uses the same memory cache, RGB_565 decoding and placeholder icon as the folder
            // covers.
            displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true)
                    .showImageForEmptyUri(R.drawable.icon_exppicture).showImageOnFail(R.drawable.icon_exppicture)
                    .showImageOnLoading(R.drawable.icon_exppicture).bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer()).build();

        }

        @Override
        public int getCount() {
            return photos.size();
        }

        public AlbumItem getPhoto(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }



        private class PhotoViewHolder {
            ImageView thumbnail;
            CheckBox checkBox;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PhotoViewHolder viewholder = new PhotoViewHolder();
            // A recycled cell is reused when it carries a holder tag; otherwise a new cell is
            // inflated, its checkbox is wired to the activity and the holder is stored as its tag.
            if (null != convertView && null != convertView.getTag()) {
                viewholder = (PhotoViewHolder) convertView.getTag();
            } else {
                viewholder = new PhotoViewHolder();
                convertView = getLayoutInflater().inflate(
                        R.layout.simple_list_item, null);
                viewholder.thumbnail = (ImageView) convertView
                        .findViewById(R.id.imageView);
                viewholder.checkBox = (CheckBox) convertView
                        .findViewById(R.id.checkbox);
                viewholder.checkBox
                        .setOnCheckedChangeListener(LocalAlbumDetailActivity.this);
                convertView.setTag(viewholder);
            }
            AlbumItem item = photos.get(position);
            // imageListener applies the grey tint from TintOnLoadListener to each thumbnail once
            // it has loaded.
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(item.getImageUri(),
                    new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(viewholder.thumbnail), displayOptions,imageListener,null);

            // The tag is set before setChecked because a state change fires onCheckedChanged,
            // which reads the tag to find the photo. Since isChecked matches the selection, that
            // call finds nothing to add or remove, but it still refreshes the finish labels.
            viewholder.checkBox.setTag(item);
            boolean isChecked = selectedPhotos.contains(item);
            viewholder.checkBox.setChecked(isChecked);
            // A new listener holding this cell's position is made on every bind, so a recycled
            // cell opens the photo it now shows.
            viewholder.thumbnail.setOnClickListener(new PhotoClickListener(this, position));
            return convertView;
        }


    }

    /**
     * Switches from the grid to the pager at position, builds a new pager adapter over photos each
     * time, then scales and fades the pager in.
     */
    void showPhotoAt(int position) {
        pagerContainer.setVisibility(View.VISIBLE);
        photoGrid.setVisibility(View.GONE);
        findViewById(R.id.album_title_bar).setVisibility(View.GONE);
        viewPager.setAdapter(viewPager.new LocalViewPagerAdapter(photos));
        viewPager.setCurrentItem(position);
        // The counter reads 3/20 for position 2 in a 20-photo folder.
        photoCountView.setText((position + 1) + "" + "/" + photos.size());
        // Only position 0 sets the header checkbox here; for other positions it is set by
        // PhotoPageChangeListener when that page is selected.
        if (position == 0) {
            checkBox.setTag(photos.get(position));
            checkBox.setChecked(selectedPhotos.contains(photos.get(position)));
        }
        // The pivot is the container's centre in pixels; a scale from 0.9 to 1 over 300 ms and an
        // alpha from 0.1 to 1 over 200 ms run together in one set.
        int centerX = pagerContainer.getWidth() / 2;
        int centerY = pagerContainer.getHeight() / 2;
        // Animation
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation scale = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, centerX,
                centerY);
        scale.setDuration(300);
        set.addAnimation(scale);

        AlphaAnimation alpha = new AlphaAnimation(0.1f, 1f);
        alpha.setDuration(200);
        set.addAnimation(alpha);
        pagerContainer.startAnimation(set);

    }

    /**
     * Listener passed to every thumbnail display call made by PhotoAdapter.
     */
    com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener imageListener = new TintOnLoadListener(this);

    /**
     * Returns from the pager to the grid, then shrinks the pager container to 0.9 and fades it out
     * over 200 ms.
     */
    private void hidePager() {
        pagerContainer.setVisibility(View.GONE);
        photoGrid.setVisibility(View.VISIBLE);
        findViewById(R.id.album_title_bar).setVisibility(View.VISIBLE);

        int centerX = pagerContainer.getWidth() / 2;
        int centerY = pagerContainer.getHeight() / 2;
        // Animation
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation scale = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, centerX,
                centerY);
        scale.setDuration(200);
        set.addAnimation(scale);

        AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
        alpha.setDuration(200);
        set.addAnimation(alpha);
        pagerContainer.startAnimation(set);
        // The grid is refreshed so its checkboxes show the selection changes made in the pager.
        BaseAdapter adapter = (BaseAdapter) photoGrid.getAdapter();
        adapter.notifyDataSetChanged();
    }

    /**
     * Built when the field is initialized and attached to the pager in initViews.
     */
    private ViewPager.OnPageChangeListener pageListener = new PhotoPageChangeListener(this);

    // Single tap on the pager: toggles the header bar.
    @Override
    public void onSingleTap() {
        // A visible bar fades out over 300 ms and is set to GONE; a hidden bar is made VISIBLE
        // first so its 300 ms fade-in can be seen.
        if (headerBar.getVisibility() == View.VISIBLE) {
            AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
            alpha.setDuration(300);
            headerBar.startAnimation(alpha);
            headerBar.setVisibility(View.GONE);
        } else {
            headerBar.setVisibility(View.VISIBLE);
            AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
            alpha.setDuration(300);
            headerBar.startAnimation(alpha);

        }

    }

    @Override
    public void onClick(View view) {
        // Pager back returns to the grid, album_back leaves without a result, and either finish
        // button sets the changed flag and returns RESULT_OK, which makes the folder list close as
        // well.
        switch (view.getId()) {
            case R.id.header_bar_photo_back: // pager返回
                hidePager();
                break;
            // 返回按钮
            case R.id.album_back:
                finish();
                break;
            case R.id.header_finish:
            case R.id.album_finish:// 完成
                AlbumSelection.getInstance().setChanged(true);
                setResult(Activity.RESULT_OK);
                finish();
                break;


        }
    }

    @Override
    public void onBackPressed() {
        // The back key first closes the pager if it is open, and it leaves the screen only from
        // the grid.
        if (pagerContainer.getVisibility() == View.VISIBLE) {
            hidePager();
        } else
            super.onBackPressed();
    }

    /**
     * Handles every photo checkbox, whose tag is the AlbumItem it stands for. Unchecking removes
     * the item if it is present; checking adds it unless existing plus selected already reach
     * maxCount, in which case the box is unchecked again and a toast names the limit.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {

        if (!isChecked) {
            if (selectedPhotos
                    .contains(button.getTag())) {
                selectedPhotos
                        .remove(button.getTag());
            }
        } else {
            if (!selectedPhotos.contains(button.getTag())) {
                // Example: with maxCount 5, 1 existing and 4 selected give 5 >= 5, so a fifth pick
                // is refused.
                if ((selectedPhotos.size() + AlbumSelection.getInstance().getExistingCount()) >= maxCount) {
                    Toast.makeText(this, "最多选择" + maxCount + "张图片",
                            Toast.LENGTH_SHORT).show();
                    // Unchecking here runs this method again with isChecked false; the item was
                    // never added, so nothing is removed, and the labels are refreshed.
                    button.setChecked(false);
                    return;
                }
                selectedPhotos.add((AlbumItem) button.getTag());
            }
        }
        // The labels show the combined total, such as 完成(3/5); with nothing chosen both buttons go
        // back to the plain label and are disabled.
        if (selectedPhotos.size() + AlbumSelection.getInstance().getExistingCount() > 0) {
            finishButton.setText("完成("
                    + (selectedPhotos.size() + AlbumSelection.getInstance().getExistingCount())
                    + "/" + maxCount + ")");
            finishButton.setEnabled(true);
            headerFinishButton.setText("完成("
                    + (selectedPhotos.size() + AlbumSelection.getInstance().getExistingCount())
                    + "/" + maxCount + ")");
            headerFinishButton.setEnabled(true);
        } else {
            finishButton.setText("完成");
            finishButton.setEnabled(false);
            headerFinishButton.setText("完成");
            headerFinishButton.setEnabled(false);
        }
    }
}
