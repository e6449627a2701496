/*
 * On a player error, hands the video URL to any app that can view video/mp4 and returns true to
 * mark the error handled, so the player does not go on to its completion callback.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

class VideoPlayErrorListener implements MediaPlayer.OnErrorListener {

    final RongVedioPlayActivity activity;
    final String url;

    VideoPlayErrorListener(RongVedioPlayActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setDataAndType(uri, "video/mp4");
        activity.startActivity(intent);
        return true;
    }

}
