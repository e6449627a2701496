/*
 * Shows the device's photo folders as a list sorted by photo count, as the first step of picking
 * photos, and offers a camera shot instead. initData reads the photo limit, starts the spinner and
 * loads albums on a background thread; HideLoadingRunnable then calls showFolders on the UI
 * thread. Tapping a folder opens LocalAlbumDetailActivity under request 115, and its OK result is
 * passed straight back. A camera shot under request 113 is added to the selected items of the
 * shared AlbumSelection instance, and the screen closes a second later.
 */
package com.app.dpw.widget.release_moment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.dpw.R;
import com.app.library.activity.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class LocalAlbumActivity extends BaseActivity {

    /**
     * Shared selection store from AlbumSelection.getInstance(); showFolders reads its folder map,
     * and the comparator reads it through the adapter.
     */
    AlbumSelection albumManager;
    /**
     * Folder names in display order; each FolderAdapter rebuilds and sorts this list, and
     * FolderClickListener reads it to map a tapped row to a folder.
     */
    List<String> folderNames;
    ImageView progressBar;
    ListView albumList;

    /**
     * Upper bound on existing plus selected photos; it is 5 unless the starting intent's extras
     * carry extra:photo_size.
     */
    int maxPhotoCount = 5;

    @Override
    protected void initContent(Bundle savedInstanceState, String viewTag) {
        setContentView(R.layout.local_album);
    }

    @Override
    protected void initViews() {
        albumList = (ListView) findViewById(R.id.local_album_list);

        progressBar = (ImageView) findViewById(R.id.progress_bar);
    }

    @Override
    protected void initData() {

        Bundle data = getIntent().getExtras();
        // When the intent has no extras the default of 5 stays in place.
        if (data != null) {
            maxPhotoCount = data.getInt("extra:photo_size", 5);
        } else {
            getIntent().getIntExtra("extra:photo_size", 5);
        }
        albumManager = AlbumSelection.getInstance();

        Animation animation = AnimationUtils.loadAnimation(this,
                R.anim.rotate_loading);
        // The spinner keeps rotating until HideLoadingRunnable clears its animation after loading.
        progressBar.startAnimation(animation);
        // 返回按钮
        findViewById(R.id.album_back).setOnClickListener(
                new AlbumBackListener(this));
        // 相册列表
        new Thread(new LoadAlbumsTask(this)).start();
        // The list has no adapter until showFolders runs, so no row can be tapped before the
        // folders are loaded.
        albumList.setOnItemClickListener(
                new FolderClickListener(this));
    }

    /**
     * Handler for the camera action; it checks the limit against this activity's maxPhotoCount and
     * starts the capture for a result.
     */
    View.OnClickListener captureClickListener = new CameraClickListener(this);

    // Called once the albums are loaded: shows the folder list.
    public void showFolders() {
        // Called from HideLoadingRunnable on the UI thread after the load task's loadImages call
        // has returned.
        albumList.setAdapter(new FolderAdapter(this, albumManager.getFolders()));
    }

    /**
     * Adapter for the folder list; each row shows a folder's name, its photo count and its first
     * photo as a cover.
     */
    public class FolderAdapter extends BaseAdapter {
        Map<String, List<AlbumSelection.AlbumItem>> folderPhotos;
        Context context;
        final LocalAlbumActivity activity;
        /**
         * Resets the activity's folderNames from the map keys and sorts them, so each new adapter
         * defines the row order that the click listener also relies on.
         */
        FolderAdapter(Context context, Map<String, List<AlbumSelection.AlbumItem>> folderPhotos) {
            this.folderPhotos = folderPhotos;
            this.context = context;
            this.activity = LocalAlbumActivity.this;

            folderNames = new ArrayList<String>();
            // Covers are cached in memory and decoded as RGB_565; the same placeholder icon shows
            // while loading, on failure and for an empty URI.
            displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true)
                    .showImageForEmptyUri(R.drawable.icon_exppicture).showImageOnFail(R.drawable.icon_exppicture)
                    .showImageOnLoading(R.drawable.icon_exppicture).bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer()).build();
            // load album names
            for (Map.Entry<String, List<AlbumSelection.AlbumItem>> entry : folderPhotos.entrySet()) {
                folderNames.add(entry.getKey());
            }

            // sort album by number of photos, largest first
            Collections.sort(folderNames, new FolderSizeComparator(this, LocalAlbumActivity.this));
        }
        @Override
        public int getCount() {
            // The row count is the map size, which equals the size of folderNames because every
            // key was copied into that list.
            return this.folderPhotos.size();
        }
        @Override
        public Object getItem(int position) {
            return null;
        }
        @Override
        public long getItemId(int position) {
            return 0;
        }
        com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;
        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FolderViewHolder viewholder;
            // A recycled row is reused only if it carries a holder tag; otherwise a fresh row is
            // inflated and tagged with a new holder.
            if (null != convertView && null != convertView.getTag()) {
                viewholder = (FolderViewHolder) convertView.getTag();
            } else {
                viewholder = new FolderViewHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_albumfoler, null);
                viewholder.cover = (ImageView) convertView
                        .findViewById(R.id.imageView);
                viewholder.title = (TextView) convertView.findViewById(R.id.textview);
                convertView.setTag(viewholder);
            }
            // load folder cover
            String folderName = folderNames.get(position);
            // The items are looked up by name through folderNames, so rows follow the sorted order
            // rather than the map's order.
            List<AlbumSelection.AlbumItem> items = this.folderPhotos.get(folderName);

            // The title reads like Camera(12) for a folder holding 12 photos.
            viewholder.title.setText(folderName + "(" + items.size() + ")");
            // Only folders with at least one item load a cover, using the first item's image URI.
            if (items.size() > 0) {
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(items.get(0).getImageUri(),
                        new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(viewholder.cover), displayOptions,null,null);

            }
            return convertView;
        }

        private class FolderViewHolder {
            ImageView cover;
            TextView title;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result is ignored, and the screen stays open.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            // 113 matches the request code CameraClickListener uses; the photo path is read back
            // from AlbumSelection rather than from the result intent.
            case 113:
                String photoPath = AlbumSelection.getInstance().getCameraPhotoPath();
                if (TextUtils.isEmpty(photoPath)) {
                    Toast.makeText(this, "图片获取失败", Toast.LENGTH_SHORT).show();

                } else {
                    File file = new File(photoPath);
                    // Only a file that exists on disk is turned into a selected item; otherwise
                    // the failure toast shows.
                    if (file.exists()) {
                        Uri imgUri = Uri.fromFile(file);
                        // 获取照片角度
                        AlbumSelection.AlbumItem item = new AlbumSelection.AlbumItem();
                        item.setImageUri(imgUri.toString());
                        item.setThumbnailUri(imgUri.toString());
                        // The rotation in degrees from the photo's EXIF orientation is stored on
                        // the item.
                        item.setRotation(readPhotoRotation(photoPath));
                        AlbumSelection.getInstance().getSelectedItems().add(item);
                        // Marks the shared selection as changed, the same flag the detail screen
                        // sets when its finish button is pressed.
                        AlbumSelection.getInstance().setChanged(true);

                        new Thread(new NoOpRunnable(this));
                        // The activity closes one second later through FinishRunnable, posted on a
                        // Handler of the current thread.
                        new Handler().postDelayed(new FinishRunnable(this),1000);
                    } else {
                        Toast.makeText(this, "图片获取失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // 115 is the folder detail request; its OK result is passed on to this activity's
            // caller and the folder list closes.
            case 115:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }


    // 读取照片旋转角度
    private int readPhotoRotation(String path) {
        // Stays 0 for ORIENTATION_NORMAL, a missing tag, mirrored or transposed values, or a file
        // that cannot be read.
        int degree = 0;
        try {
            // An IOException while reading the file is caught below, so the method returns 0
            // instead of failing.
            ExifInterface exifInterface = new ExifInterface(path);
            int ori = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Example: ORIENTATION_ROTATE_90 yields 90; only the three pure rotations map to
            // non-zero degrees.
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }
}
