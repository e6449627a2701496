/*
 * Wraps the Universal Image Loader singleton. initImageLoader configures it with caches, threads
 * and timeouts. The displayImage overloads load a URI into an ImageView, using one placeholder
 * while loading, for an empty URI and on failure. initImageLoader must run before any displayImage
 * call, since both use ImageLoader.getInstance().
 */
package com.app.dpw.oa.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;

import com.app.dpw.R;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.L;

import java.io.File;

public class ImageLoaderUtils {

    public static void displayImage(String uri, ImageView imgView) {
        ImageLoader.getInstance().displayImage(uri, imgView, createDisplayOptions(R.drawable.com_default_head_ic));
    }

    public static void displayImage(String uri, ImageView imgView, int imgId) {
        // A negative id falls back to the default head icon, while 0 or a positive value is used
        // as given.
        int _id = imgId < 0 ? R.drawable.com_default_head_ic : imgId;
        ImageLoader.getInstance().displayImage(uri, imgView, createDisplayOptions(_id));
    }

    public static DisplayImageOptions createDisplayOptions(int imgId) {

        // The same drawable covers loading, empty URI and failure, and images are cached in memory
        // and on disk. IN_SAMPLE_INT subsamples by a whole-number factor, and RGB_565 stores 2
        // bytes per pixel instead of 4.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(imgId)
                .showImageForEmptyUri(imgId)
                .showImageOnFail(imgId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /***
     * 初始化imageloader对象
     */
    public static void initImageLoader(Context context) {
        // The disk cache lives under external storage in dpw/img/.
        File folder = new File(Environment.getExternalStorageDirectory() + "/dpw/img/");

        // The memory cache is 1024*1024*2 = 2097152 bytes. LIFO serves the newest request first,
        // and downloads use a 5000 ms connect timeout and a 30000 ms read timeout.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(3)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new UsingFreqLimitedMemoryCache(1024 * 1024 * 2))
                .memoryCacheSize(1024 * 1024 * 2)
                .diskCacheSize(1024 * 1024 * 50)
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCacheFileCount(100)
                .diskCache(new UnlimitedDiskCache(folder))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000))
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);
        // The builder enables debug logs, but this call switches UIL logging off once init is
        // done.
        L.disableLogging();
    }

}
