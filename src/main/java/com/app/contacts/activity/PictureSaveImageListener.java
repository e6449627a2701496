/*
 * Image loader listener that saves or sends a picture. A loaded bitmap posts the show message and
 * starts a PictureSaveRunnable on a new thread; a failure or a null bitmap posts a toast whose
 * text depends on isSend. All UI work goes through activity.handler.
 */
package com.app.contacts.activity;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

class PictureSaveImageListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final RongPictureActivity activity;
    /**
     * Selects the send wording or the save wording for each toast, both here and in
     * PictureSaveRunnable.
     */
    final boolean isSend;

    PictureSaveImageListener(RongPictureActivity activity, boolean isSend) {
        this.activity = activity;
        this.isSend = isSend;
    }

    @Override
    public void onLoadingStarted(String url, View view) {

    }

    @Override
    public void onLoadingFailed(String url, View view, com.nostra13.universalimageloader.core.assist.FailReason reason) {
        if (isSend) {
            Message message = activity.handler.obtainMessage();
            message.what = 0;
            message.obj = "发送失败";
            activity.handler.sendMessage(message);
        } else {
            Message message = activity.handler.obtainMessage();
            message.what = 0;
            message.obj = "图片保存失败";
            activity.handler.sendMessage(message);
        }
    }

    @Override
    public void onLoadingComplete(String url, View view, Bitmap bitmap) {
        if (bitmap != null) {
            Message message = activity.handler.obtainMessage();
            message.what = 1;
            activity.handler.sendMessage(message);
            // Saving runs on its own thread, and the runnable reports back through the same
            // handler.
            new Thread(new PictureSaveRunnable(this, bitmap)).start();
        } else {
            // A null bitmap is handled as a load failure with no reason.
            onLoadingFailed(url, view, (com.nostra13.universalimageloader.core.assist.FailReason) null);
        }
    }

    @Override
    public void onLoadingCancelled(String url, View view) {

    }
}
