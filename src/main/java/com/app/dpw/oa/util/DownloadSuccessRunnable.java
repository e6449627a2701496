/*
 * Runs on the UI thread after FileDownloadCallback has written the file. It hands the file to
 * AnnexOpener.openFile and then shows a success toast on the opener's host.
 */
package com.app.dpw.oa.util;

import com.app.library.utils.ToastUtils;

import java.io.File;

class DownloadSuccessRunnable implements Runnable {
    final FileDownloadCallback callback;
    final File downloadedFile;

    DownloadSuccessRunnable(FileDownloadCallback callback, File file) {
        this.callback = callback;
        this.downloadedFile = file;
    }

    @Override
    public void run() {
        AnnexOpener.openFile(callback.activity, this.downloadedFile);
        ToastUtils.show(callback.activity.host, "文件下载成功");
    }

}
