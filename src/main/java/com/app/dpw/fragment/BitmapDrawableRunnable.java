/*
 * Blurs a bitmap with the fragment's blur helper, keeps the result as headDrawable, and posts
 * "mBitmapDrawable" to the fragment's handler so the drawable is shown on the main thread.
 */
package com.app.dpw.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;

class BitmapDrawableRunnable implements Runnable {


    final MineFragment fragment;

    final Bitmap bitmap;

    /**
     * Used as the blur radius in run().
     */
    final int resourceId;

    BitmapDrawableRunnable(MineFragment fragment, Bitmap bitmap, int resourceId) {
        this.fragment = fragment;
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    @Override
    public void run() {
        // Any exception is printed and swallowed, but the message is still sent, so the handler
        // then shows whatever headDrawable already held.
        try {
            fragment.blurHelper.setSource(bitmap);
            //模糊度
            fragment.blurHelper.setRadius(resourceId);
            fragment.headDrawable = new BitmapDrawable(fragment.blurHelper.getResult());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Message message = fragment.handler.obtainMessage();
        message.obj = "mBitmapDrawable";
        fragment.handler.sendMessage(message);
    }
}
