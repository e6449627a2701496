/*
 * Forwards a loaded album image as a RongIM private image message to activity.memberId. When the
 * image loader delivers the bitmap, the full image is saved to a local file, and a 240 by 240
 * thumbnail is decoded from that file and saved as well. Both file URIs build an ImageMessage
 * whose remote URI is set to the original image URI. The message is then sent with a
 * ForwardImageCallback that receives this listener.
 */
package com.app.contacts.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.app.library.utils.ImageUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.ImageMessage;

class RongAlbumDetailsImageLoadListener implements ImageLoadingListener {

    final RongAlbumDetailsActivity activity;

    final int position;

    RongAlbumDetailsImageLoadListener(RongAlbumDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            String originPath = ImageUtils.saveBitmap(activity, loadedImage);
            // The thumbnail is decoded from the saved file path, not from the bitmap in memory.
            Bitmap thumb = activity.decodeThumbnail(originPath, 240, 240);
            String thumbPath = ImageUtils.saveBitmap(activity, thumb);
            Uri localUri = Uri.parse("file://" + thumbPath);
            Uri remoteUri = Uri.parse("file://" + originPath);
            ImageMessage msg = ImageMessage.obtain(localUri, remoteUri, false);
            msg.setRemoteUri(Uri.parse(imageUri));
            // When RongIM has no client, nothing is sent.
            if (RongIM.getInstance().getRongIMClient() != null) {
                RongIM.getInstance().getRongIMClient().sendImageMessage(Conversation.ConversationType.PRIVATE,
                        activity.memberId, msg, "收到一张图片",
                        "收到新消息", new ForwardImageCallback(this));
            }
        } else {
            // A null bitmap goes to onLoadingFailed, which does nothing here.
            onLoadingFailed(imageUri, view, null);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

}
