/*
 * Tracks buffering on the video player screen: the progress view follows the buffer percent while
 * progress is below maxProgress, and once playback has moved the thumbnail and progress view are
 * hidden.
 */
package com.app.contacts.activity;

import android.media.MediaPlayer;
import android.view.View;

class VideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    final RongVedioPlayActivity activity;
    int currentPosition;
    int duration;

    VideoBufferingListener(RongVedioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        currentPosition = activity.videoView.getCurrentPosition();
        duration = activity.videoView.getDuration();
        // Integer percent of playback, e.g. 1500 ms of 60000 ms gives 2; anything under 1% of the
        // length rounds to 0 and counts as not started.
        int currentPercent = currentPosition * 100 / duration;
        if (activity.progress < activity.maxProgress) {
            activity.progress = percent;
            activity.tasksView.setProgress(activity.progress);
        }
        if (currentPercent != 0) {
            activity.onPlayStarted();
            activity.thumbView.setVisibility(View.GONE);
            activity.tasksView.setVisibility(View.GONE);
        }
    }
}
