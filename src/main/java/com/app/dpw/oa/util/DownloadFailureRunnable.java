/*
 * Shows a download-failure toast on the host of the callback's opener; FileDownloadCallback posts
 * it to the UI thread.
 */
package com.app.dpw.oa.util;

import com.app.library.utils.ToastUtils;

class DownloadFailureRunnable implements Runnable {
    final FileDownloadCallback callback;

    DownloadFailureRunnable(FileDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ToastUtils.show(callback.activity.host, "文件下载失败");
    }
}
