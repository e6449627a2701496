/*
 * Loads images from URLs into ImageViews on a pool of 5 threads. It looks first in the memory
 * cache, then in the file fileHelper maps the URL to, then downloads into that file. imageViews
 * records the latest URL asked for each view, and a request whose view has since been given
 * another URL is dropped before loading, after loading and again on the UI thread. Results are
 * drawn through the view's Activity, using the error image or nothing when decoding fails.
 */
package com.app.library.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.app.library.file.FileHelper;
import com.app.library.file.ImageFileHelper;
import com.app.library.file.MemoryCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

	private MemoryCache memoryCache = new MemoryCache();
	private FileHelper fileHelper;
	/**
	 * Weak keys let views be collected; the map is synchronized because pool threads read it.
	 */
	private Map<ImageView, String> imageViews = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());
	/**
	 * Only values above 0 are used, so -1 means no error image.
	 */
	private int errorResId = -1;
	private ExecutorService executor;
	private String userAgent;

	public ImageLoader(Context context) {
		fileHelper = new ImageFileHelper(context);
		executor = Executors.newFixedThreadPool(5);
	}

	public void setErrorResId(int id) {
		errorResId = id;
	}

	public void display(final String url, final ImageView imageView,
			ProgressBar progress, boolean isPreload, boolean isZip) {
		imageViews.put(imageView, url);

		// On a cache hit the progress bar is hidden at once; on a miss, a preload call stops here
		// without loading.
		final Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			if (progress != null) {
				progress.setVisibility(View.GONE);
			}
		} else {
			if (isPreload) {
				return;
			}
			submitLoad(url, imageView, isZip, progress);
		}
	}

	public void displayImage(final String url, final ImageView imageView) {
		imageViews.put(imageView, url);

		final Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}
		// Loads even after a cache hit, so the image is read again from file or network and
		// redrawn.
		submitLoad(url, imageView, false, null);
	}

	private void submitLoad(String url, ImageView imageView, boolean isZip,
			ProgressBar progress) {
		ImageRequest request = new ImageRequest(url, imageView, progress);
		executor.submit(new BitmapLoadTask(request, isZip));
	}

	private Bitmap loadBitmap(String url, boolean isZip) {

		File file = fileHelper.getFile(url);

		Bitmap b = null;
		// A file that exists but fails to decode falls through to a fresh download.
		if (file != null && file.exists()) {
			b = decodeFile(file, isZip);
		}
		if (b != null) {
			return b;
		}

		// 从网络下载
		try {
			if (!file.exists() && !file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			URL ImgUrl = new URL(url);

			HttpURLConnection conn = (HttpURLConnection) ImgUrl
					.openConnection();

			conn.setRequestProperty("User-agent", userAgent);

			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			conn.setInstanceFollowRedirects(true);

			InputStream is = conn.getInputStream();
			try {
				OutputStream os = new FileOutputStream(file);
				try {
					copyFully(is, os);
				} finally {
					os.close();
				}
			} finally {
				is.close();
				conn.disconnect();
			}
			// The download is written to the cache file first and decoded from there, so the next
			// call finds it on disk.
			b = decodeFile(file, isZip);

		} catch (Exception ex) {
			if (file != null) {
				// Removes a partly written file so a later call downloads again rather than
				// decoding it.
				file.delete();
			}
			Log.e("", "getBitmap catch Exception...\n" + "message = "
					+ ex.getMessage());
		}

		return b;
	}

	private static void copyFully(InputStream is, OutputStream os)
			throws IOException {
		byte[] data = new byte[1024];
		int count;
		while ((count = is.read(data, 0, 1024)) != -1) {
			os.write(data, 0, count);
		}
	}

	private Bitmap decodeFile(File bmpFile, boolean isZip) {
		Bitmap newBmp = null;
		try {
			BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
			// The first pass reads only the size, without allocating pixels.
			boundsOptions.inJustDecodeBounds = true;
			FileInputStream boundsIn = new FileInputStream(bmpFile);
			try {
				BitmapFactory.decodeStream(boundsIn, null, boundsOptions);
			} finally {
				boundsIn.close();
			}

			BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
			if (isZip) {
				final int REQUIRED_SIZE = 100;
				int width_tmp = boundsOptions.outWidth, height_tmp = boundsOptions.outHeight;
				int scale = 1;
				// Halves both sides while each half stays at least 100: 800x600 goes to 400x300,
				// then 200x150, and stops because 100x75 is too small, giving inSampleSize 4.
				while (true) {
					if (width_tmp / 2 < REQUIRED_SIZE
							|| height_tmp / 2 < REQUIRED_SIZE) {
						break;
					}
					width_tmp /= 2;
					height_tmp /= 2;
					scale *= 2;
				}
				decodeOptions.inSampleSize = scale;
			}
			FileInputStream decodeIn = new FileInputStream(bmpFile);
			try {
				newBmp = BitmapFactory.decodeStream(decodeIn, null, decodeOptions);
			} finally {
				decodeIn.close();
			}
		} catch (IOException ex) {
		}

		return newBmp;
	}

	boolean isViewReused(ImageRequest request) {
		String url = imageViews.get(request.imageView);
		// True when the view now maps to another URL or to none.
		return !(url != null && url.equals(request.url));
	}

	class BitmapLoadTask implements Runnable {

		ImageRequest request;
		boolean isZip;

		BitmapLoadTask(ImageRequest request, boolean isZip) {
			this.request = request;
			this.isZip = isZip;
		}

		public void run() {
			// Skips the work if the view was given a new URL while this task waited in the queue.
			if (isViewReused(request))
				return;
			Bitmap bmp = loadBitmap(request.url, isZip);

			memoryCache.put(request.url, bmp);

			// Checked again because the download may take long enough for the view to be reused.
			if (isViewReused(request))
				return;

			BitmapDisplayTask bitmapDisplayTask = new BitmapDisplayTask(bmp,
					request);
			// The view's context must be an Activity, or this cast throws.
			Activity activity = (Activity) request.imageView.getContext();
			activity.runOnUiThread(bitmapDisplayTask);
		}
	}

	class BitmapDisplayTask implements Runnable {

		Bitmap bitmap;
		ImageRequest request;

		public BitmapDisplayTask(Bitmap bitmap, ImageRequest p) {
			this.bitmap = bitmap;
			request = p;
		}

		public void run() {
			// Runs on the UI thread; the progress bar is hidden even when the image is dropped.
			if (isViewReused(request)) {
				if (request.progressBar != null) {
					request.progressBar.setVisibility(View.GONE);
				}
				return;
			}
			if (bitmap != null) {

				request.imageView.setImageBitmap(bitmap);
			} else if (errorResId > 0) {
				request.imageView.setImageResource(errorResId);
			}
			if (request.progressBar != null) {
				request.progressBar.setVisibility(View.GONE);
			}
		}
	}

	private class ImageRequest {
		public String url;
		public ImageView imageView;
		public ProgressBar progressBar;

		public ImageRequest(String url, ImageView imageView,
				ProgressBar progress) {
			this.url = url;
			this.imageView = imageView;
			this.progressBar = progress;
		}
	}

	/**
	 * Copies in 1024-byte chunks until end of stream, logging and swallowing any error, whereas
	 * copyFully lets IOException propagate; neither method closes the streams.
	 */
	public static void copyStream(InputStream is, OutputStream os) {
		try {
			byte[] data = new byte[1024];

			while (true) {
				int count = is.read(data, 0, 1024);

				if (count == -1)
					break;

				os.write(data, 0, count);
			}
		} catch (Exception ex) {
			Log.e("", "CopyStream catch Exception...");
		}
	}
}
