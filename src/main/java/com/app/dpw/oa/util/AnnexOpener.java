package com.app.dpw.oa.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.app.library.utils.ToastUtils;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Opens an attachment: downloads it once into the app's file folder (FileDownloadCallback) and
 * hands the file to a viewer app; a file already downloaded is opened straight away.
 */
public class AnnexOpener {

    private static OkHttpClient client;

    final Activity host;

    private AnnexOpener(Activity host) {
        this.host = host;
    }

    public static AnnexOpener getInstance(Activity host) {
        return new AnnexOpener(host);
    }

    public void open(String name, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(host, "文件下载失败");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            name = Uri.parse(url).getLastPathSegment();
        }
        File dir = host.getExternalFilesDir("annex");
        if (dir == null) {
            dir = new File(host.getFilesDir(), "annex");
        }
        dir.mkdirs();
        File file = new File(dir, name);
        if (file.exists() && file.length() > 0) {
            openFile(this, file);
            return;
        }
        ToastUtils.show(host, "正在下载文件...");
        if (client == null) {
            client = new OkHttpClient();
        }
        client.newCall(new Request.Builder().url(url).build()).enqueue(new FileDownloadCallback(this, file.getAbsolutePath()));
    }

    /**
     * Shows the file in an app that views its type.
     */
    static void openFile(AnnexOpener opener, File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension == null ? "" : extension.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(Uri.fromFile(file), TextUtils.isEmpty(type) ? "*/*" : type);
        try {
            opener.host.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(opener.host, "没有可以打开此文件的应用");
        }
    }
}
