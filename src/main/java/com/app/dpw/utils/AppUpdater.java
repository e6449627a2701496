/*
 * Checks whether a newer version of the app should be installed and, if so, downloads the APK with
 * the system DownloadManager and then starts the package installer. startUpdate first calls
 * needsUpdate. For a forced update it shows a progress dialog the user cannot cancel; otherwise it
 * shows a toast. It then calls enqueueDownload, which registers a DownloadObserver so that each
 * change in the downloads provider calls back into queryDownloadStatus. That method updates the
 * dialog and the listener, installs the APK on success, and cleans up on failure. The fields
 * version, localVersionCode and downloadId are shared across these calls, and downloadId must be
 * set by enqueue before a status query can find the download.
 */
package com.app.dpw.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.app.dpw.R;
import com.app.dpw.app.App;
import com.app.dpw.bean.Version;
import com.app.library.activity.ActivityUtils;
import com.app.library.utils.LogUtils;
import com.app.library.utils.ToastUtils;

/**
 * 
 * 升级本应用工具
 * 
 */
public class AppUpdater {

	private Context context;
	private Version version;
	/**
	 * Stays 0 if the package lookup fails, so any positive lastVersion from the server then counts
	 * as newer than the installed app.
	 */
	private int localVersionCode = 0;
	/**
	 * Id returned by DownloadManager.enqueue; queryDownloadStatus filters its query by this id, so
	 * it must be set before any status query means anything.
	 */
	private long downloadId = 0;
	private DownloadManager downloadManager;
	private String fileName = null;
	private Dialog progressDialog;

	private boolean downloadInProgress = false;
	private ProgressBar progressBar;
	private TextView progressText;
	private ContentObserver downloadObserver;
	private UpdateListener listener;

	public interface UpdateListener {

		void onProgress(int persent);

		void onError(String errorMsg);
	}

	/**
	 * The APK file name is the app_name string plus ".apk", and it becomes the destination name in
	 * the public Downloads directory.
	 */
	public AppUpdater(Context context, Version version) {
		this.context = context;
		this.version = version;
		fileName = this.context.getString(R.string.app_name) + ".apk";
		downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		try {
			this.localVersionCode = this.context.getPackageManager()
					.getPackageInfo(this.context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			LogUtils.error(getClass(), e.getMessage());
		}
	}

	/**
	 * Performs the same lookup as the constructor without needing an instance; returns 0 when the
	 * package cannot be found.
	 */
	public static final int getLocalVersionCode(Context appContext) {
		int localVersionCode = 0;
		try {
			localVersionCode = appContext.getPackageManager()
					.getPackageInfo(appContext.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			LogUtils.error(AppUpdater.class, e.getMessage());
		}
		return localVersionCode;
	}

	/**
	 * 
	 * 判断是否有更新
	 * 
	 * @return
	 */
	public boolean needsUpdate() {
		// A null version reports onError(null) to the listener, if there is one, and returns
		// false. Otherwise an update is needed only when lastVersion exceeds both the installed
		// code and the ignored code stored in preferences. For example, with local 5 and
		// lastVersion 7, a stored ignored code of 7 gives false, while 6 gives true.
		boolean result = false;
		if (null == version) {
			if (null != listener) {
				listener.onError(null);
			}
		} else {
			if (version.lastVersion > localVersionCode) {
				IgnoredVersionStore ignoredVersionStore = new IgnoredVersionStore(context);
				result = ignoredVersionStore.getIgnoredVersionCode() < version.lastVersion;
			}
		}
		return result;
	}

	/**
	 * 
	 * 开始更新
	 * 
	 */
	public void startUpdate() {

		if (!needsUpdate()) {
			return;
		}

		// The dialog is built only once and reused, so calling startUpdate again just re-shows it
		// if it is hidden.
		if (isForceUpdate()) {
			if (null == this.progressDialog) {
				Resources res = context.getResources();
				AlertDialog.Builder builder = new AlertDialog.Builder(context);

				LinearLayout layout = new LinearLayout(context);
				layout.setOrientation(LinearLayout.VERTICAL);
				layout.setGravity(Gravity.CENTER);
				layout.setBackgroundResource(R.color.version_update_white);

				TextView title = new TextView(context);
				LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				titleParams.setMargins(res.getDimensionPixelSize(R.dimen.dp_8), res.getDimensionPixelSize(R.dimen.dp_8),
						0, res.getDimensionPixelSize(R.dimen.dp_8));
				title.setLayoutParams(titleParams);
				title.setGravity(Gravity.CENTER);
				title.setTextColor(res.getColor(R.color.version_update_blue));
				title.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.font_size_large));
				title.setText(res.getString(R.string.update_ing));

				ImageView blueLineImageView = new ImageView(context);
				LinearLayout.LayoutParams blueLineLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
						res.getDimensionPixelSize(R.dimen.dp_2));
				blueLineImageView.setBackgroundResource(R.color.version_update_blue);
				blueLineImageView.setLayoutParams(blueLineLayoutParams);

				LinearLayout progressLayout = new LinearLayout(context);
				progressLayout.setPadding(0, res.getDimensionPixelSize(R.dimen.dp_8), 0,
						res.getDimensionPixelSize(R.dimen.dp_8));
				progressLayout.setOrientation(LinearLayout.HORIZONTAL);
				progressLayout.setGravity(Gravity.CENTER);

				// The progress bar and text are kept in fields so that queryDownloadStatus can
				// update them later.
				progressBar = new ProgressBar(context);
				int dp40 = res.getDimensionPixelSize(R.dimen.dp_40);
				LinearLayout.LayoutParams progressLayoutParams = new LinearLayout.LayoutParams(dp40, dp40);
				progressBar.setLayoutParams(progressLayoutParams);

				progressText = new TextView(context);
				LinearLayout.LayoutParams progressTextLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				progressTextLayoutParams.setMargins(res.getDimensionPixelSize(R.dimen.dp_5), 0, 0, 0);
				progressTextLayoutParams.gravity = Gravity.CENTER_VERTICAL;
				progressText.setLayoutParams(progressTextLayoutParams);
				progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.font_size_large));
				progressText.setText(formatProgressText(0));

				progressLayout.addView(progressBar);
				progressLayout.addView(progressText);

				layout.addView(title);
				layout.addView(blueLineImageView);
				layout.addView(progressLayout);

				builder.setView(layout);
				progressDialog = builder.create();
				// The dialog cannot be cancelled, so it goes away only through
				// dismissDialogAndExit.
				progressDialog.setCancelable(false);
			}

			if (!progressDialog.isShowing()) {
				progressDialog.show();
			}
		} else {
			ToastUtils.show(context, R.string.background_wait);
		}

		// The download is enqueued for forced and optional updates alike; only the feedback to the
		// user differs.
		enqueueDownload();
	}

	private String formatProgressText(int progress) {
		return context.getResources().getString(R.string.updated, progress);
	}

	private void enqueueDownload() {
		if (!downloadInProgress) {
			Uri uri = Uri.parse(version.updateUrl);
			DownloadManager.Request request = new DownloadManager.Request(uri);
			// 只允许在移动网络或无线网络下下载
			request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
			// 是否允许使用漫游网络
			request.setAllowedOverRoaming(true);
			// 指定文件的mimeType
			MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
			// The MIME type is derived from the extension at the end of updateUrl.
			String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(version.updateUrl));
			request.setMimeType(mimeString);
			// 在通知栏显示
			request.setShowRunningNotification(true);
			// 下载界面可见
			request.setVisibleInDownloadsUi(true);
			// The file is saved to the public Downloads directory under fileName, and the cursor's
			// local_uri later points to it.
			request.setDestinationInExternalPublicDir(android.os.Environment.DIRECTORY_DOWNLOADS, fileName);
			request.setTitle(context.getString(R.string.app_name));
			request.setDescription(context.getString(R.string.updated_form, context.getString(R.string.app_name)));
			// Keeps the id so that observer callbacks can query exactly this download.
			downloadId = downloadManager.enqueue(request);
		} else {
			queryDownloadStatus();
		}
		// Registration happens after every enqueue; the same observer instance is reused once it
		// has been created.
		registerDownloadObserver();
	}

	/**
	 * 注册下载更改监听
	 */
	private void registerDownloadObserver() {
		if (null == downloadObserver) {
			// new Handler() binds to the looper of the calling thread, so this must run on a
			// thread that has one (normally the main thread), and onChange is delivered there.
			downloadObserver = new DownloadObserver(this, new Handler());
		}
		// Passing true notifies for every row under this URI, so onChange can also fire for other
		// downloads; the query by downloadId filters these out.
		App.getInstance().getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads")
				, true, downloadObserver);
	}

	/**
	 * 
	 * 查询下载状态
	 * 
	 */
	@SuppressWarnings("ConstantConditions")
	final void queryDownloadStatus() {
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(downloadId);
		Cursor c = null;
		try {
			c = downloadManager.query(query);
			// An empty cursor, for example after the download was removed, leaves everything
			// unchanged.
			if (null != c && c.moveToFirst()) {
				int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
				switch (status) {
				case DownloadManager.STATUS_PAUSED:
					LogUtils.debug(getClass(), "STATUS_PAUSED");
					break;
				case DownloadManager.STATUS_PENDING:
					LogUtils.debug(getClass(), "STATUS_PENDING");
					break;
				case DownloadManager.STATUS_RUNNING:
					LogUtils.debug(getClass(), "STATUS_RUNNING");
					// 总大小
					int totalSize = c.getInt(c
							.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
					// 已经下载好的大小
					int soFar = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
					// Progress is the share downloaded times 100: 2,500,000 of 10,000,000 bytes
					// gives 25. A total of 0 is divided as 1, and a total of -1 while the size is
					// unknown gives a negative value that is clamped to 0.
					int progress = (int) (((float) soFar / (totalSize == 0 ? 1 : totalSize)) * 100);
					if (progress < 0) {
						progress = 0;
					}
					String progressTextStr = formatProgressText(progress);
					// The views are touched only when the dialog exists and is showing, which
					// happens only for forced updates.
					if (null != progressDialog && progressDialog.isShowing()) {
						progressBar.setProgress(progress);
						progressText.setText(progressTextStr);
					}
					if (null != listener) {
						listener.onProgress(progress);
					}
					break;
				case DownloadManager.STATUS_SUCCESSFUL:
					LogUtils.debug(getClass(), "STATUS_SUCCESSFUL");
					if (null != listener) {
						listener.onProgress(100);
					}
					// The local_uri column holds the URI string of the downloaded file; it is
					// parsed and handed to the install intent.
					String filePath = c.getString(c.getColumnIndex("local_uri"));
					installApk(filePath);
					// The observer is unregistered after success so that later provider changes do
					// not start the installer again.
					if (null != downloadObserver) {
						App.getInstance().getContentResolver()
								.unregisterContentObserver(downloadObserver);
					}
					if (isForceUpdate()) {
						dismissDialogAndExit();
					}
					break;
				case DownloadManager.STATUS_FAILED:
					LogUtils.debug(getClass(), "STATUS_FAILED");
					// A failed download is removed from DownloadManager. For a forced update the
					// dialog is closed first, and the error then goes to the listener or, if there
					// is none, to a toast.
					downloadManager.remove(downloadId);
					if (isForceUpdate()) {
						dismissDialogAndExit();
					}
					String error = context.getString(R.string.update_fail);
					if (null != listener) {
						listener.onError(error);
					} else {
						Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
					}
					break;
				}
			}
		} finally {
			// The cursor is closed on every path, including exceptions thrown while reading
			// columns.
			if (null != c) {
				c.close();
			}
		}
	}

	/**
	 * 判断是否为强制升级
	 * 
	 * @return 强制升级返回true，否则返回false
	 */
	public boolean isForceUpdate() {
		// An update is forced when the server's minimum version is above the installed code, for
		// example min 6 against local 5. This assumes version is non-null; startUpdate reaches it
		// only after needsUpdate has confirmed that.
		return this.version.minVersion > localVersionCode;
	}

	/**
	 * 
	 * 关闭提示框并退出应用
	 * 
	 */
	private void dismissDialogAndExit() {
		// The dialog is dismissed before the broadcast so that it is not left on screen.
		if (null != progressDialog && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		ActivityUtils.sendPackageBroadcast(context);
	}

	/**
	 * 安装指定路径APK
	 * 
	 * @param filePath
	 *            APK文件路径
	 */
	private void installApk(String filePath) {
		context.startActivity(buildInstallIntent(filePath));
	}

	/**
	 * 产生安装意图
	 * 
	 * @param filePath
	 *            APK文件路径
	 * @return 返回产生的意图
	 */
	private Intent buildInstallIntent(String filePath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(filePath), "application/vnd.android.package-archive");
		// FLAG_ACTIVITY_NEW_TASK is required because the context may not be an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	/**
	 * Reads ignore_version_code from the private "version_config" preferences. An unset value
	 * reads as 0, so no version is ignored.
	 */
	private class IgnoredVersionStore {

		private Context context;

		public IgnoredVersionStore(Context context) {
			this.context = context;
		}

		public int getIgnoredVersionCode() {
			return getPreferences().getInt("ignore_version_code", 0);
		}

		private SharedPreferences getPreferences() {
			return this.context.getSharedPreferences("version_config",Context.MODE_PRIVATE);
		}

	}
}
