/*
 * Finishes a recorded video once the upload returns both URLs. In chat mode it sends a video
 * message to the target taken from the intent; in publish mode it opens the release screen with
 * both URLs and frees the recorder. Either way the recording screen closes. Upload errors hide
 * loading and toast, leaving the screen open.
 */
package com.app.contacts.activity;

import android.content.Intent;

import com.app.dpw.api.MediaUploader;
import com.app.dpw.widget.RongVideoMessage;
import com.app.library.utils.ToastUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

class VideoRecordCallback implements MediaUploader.MediaUploadCallback {

    final RongRecordActivity activity;

    VideoRecordCallback(RongRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String videoUrl, String thumbnailUrl) {
        activity.hideLoading();
        if (!activity.publishMode) {
            // When the chat client is unavailable no message is sent, but the screen still closes
            // below.
            if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                //组建完整的RongVideoMessage数据体
                String targetId = activity.getIntent().getStringExtra("extra:target_id");
                RongVideoMessage message = RongVideoMessage.obtain(
                        RongContext.getInstance().getCurrentUserInfo().getUserId(),
                        targetId, thumbnailUrl, videoUrl);
                // A conversation type extra of 1 means a group; 0, the default, or any other value
                // sends as a private chat.
                Conversation.ConversationType converType = activity.getIntent().getIntExtra("extra:rong_comversation_type", 0)
                        == 1 ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE;
                //发送视频消息
                RongIM.getInstance().getRongIMClient().sendMessage(converType, targetId, message, null, null, new VideoSendCallback(this));

            }
        } else {
            Intent intent = new Intent(activity, CommunicationReleaseMovieActivity.class);
            intent.putExtra("extra:thumbnail", thumbnailUrl);
            intent.putExtra("extra:url", videoUrl);
            activity.startActivity(intent);
            activity.recorder.release();
        }
        activity.finish();
    }

    @Override
    public void onError(String errorMessage) {
        activity.hideLoading();
        ToastUtils.show(activity, errorMessage);
    }

}
