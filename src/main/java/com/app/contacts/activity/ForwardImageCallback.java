/*
 * Send callback for one forwarded image message through RongIMClient. Only success is acted on;
 * the other callbacks do nothing.
 */
package com.app.contacts.activity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class ForwardImageCallback extends RongIMClient.SendImageMessageCallback {
    final RongAlbumDetailsImageLoadListener owner;

    ForwardImageCallback(RongAlbumDetailsImageLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAttached(Message message) {

    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode code) {

    }

    @Override
    public void onSuccess(Message message) {
        // Close the screen once the last image has been sent
        if (owner.position == owner.activity.selectedImages.size() - 1) {
            // owner.position is this image's index in activity.selectedImages; with 3 selected,
            // only the callback for position 2 finishes the screen, whether or not the others have
            // succeeded.
            owner.activity.finish();
        }
    }

    @Override
    public void onProgress(Message message, int progress) {

    }
}
