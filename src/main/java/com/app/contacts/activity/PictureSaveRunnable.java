/*
 * Background task that writes the bitmap to a file through ImageUtils and stores the path on the
 * activity. It then posts the hide message and a success toast to activity.handler.
 */
package com.app.contacts.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.app.library.utils.ImageUtils;

class PictureSaveRunnable implements Runnable {
    final PictureSaveImageListener owner;
    final Bitmap bitmap;

    PictureSaveRunnable(PictureSaveImageListener owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // localPath is set on this worker thread and read here for the toast text, because the
        // hide message carries no path.
        owner.activity.localPath = ImageUtils.saveBitmap(owner.activity, bitmap);
        Message message = owner.activity.handler.obtainMessage();
        // Hide is sent before the toast, and a handler delivers messages sent from one thread in
        // order, so the hide broadcast runs first.
        message.what = 2;
        owner.activity.handler.sendMessage(message);
        if (owner.isSend) {
            Message toastMessage = owner.activity.handler.obtainMessage();
            toastMessage.what = 0;
            toastMessage.obj = "发送成功";
            owner.activity.handler.sendMessage(toastMessage);
        } else {
            Message toastMessage = owner.activity.handler.obtainMessage();
            toastMessage.what = 0;
            toastMessage.obj = "图片保存成功，路径：" + owner.activity.localPath;
            owner.activity.handler.sendMessage(toastMessage);
        }
    }
}
