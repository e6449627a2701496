/*
 * OkHttp callback that saves a downloaded response body to filePath and reports the outcome on the
 * UI thread through the opener's host. Network failures and non-2xx responses post
 * DownloadFailureRunnable. A fully written file posts DownloadSuccessRunnable, which opens it.
 */
package com.app.dpw.oa.util;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class FileDownloadCallback implements Callback {
    final AnnexOpener activity;
    final String filePath;

    FileDownloadCallback(AnnexOpener activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.host.runOnUiThread(new DownloadFailureRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is closed before returning so the connection is released, even though nothing
        // is read from it.
        if (!response.isSuccessful()) {
            response.body().close();
            activity.host.runOnUiThread(new DownloadFailureRunnable(this));
            return;
        }
        final File file = new File(filePath);
        InputStream is = response.body().byteStream();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            int len;
            // Copies in 1 KB chunks until read returns -1 at the end of the stream.
            byte[] buf = new byte[1024];
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
        } finally {
            // The nested finally blocks close the output file first and then the input stream and
            // body, even if a write or close throws. Such an IOException leaves onResponse before
            // the success runnable is posted.
            try {
                if (fos != null) {
                    fos.close();
                }
            } finally {
                is.close();
                response.body().close();
            }
        }
        activity.host.runOnUiThread(new DownloadSuccessRunnable(this, file));
    }
}
