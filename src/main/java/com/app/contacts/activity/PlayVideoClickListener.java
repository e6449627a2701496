/*
 * Opens RongVedioPlayActivity for the video being released, passing its URL as "path" and its
 * thumbnail as "extra:thumbnail", and waits for a result under request code 278.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.view.View;

class PlayVideoClickListener implements View.OnClickListener {
    final CommunicationReleaseMovieActivity activity;

    PlayVideoClickListener(CommunicationReleaseMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, RongVedioPlayActivity.class);
        intent.putExtra("path", this.activity.videoUrl);
        intent.putExtra("extra:thumbnail", this.activity.thumbnailUrl);
        this.activity.startActivityForResult(intent, 278);
    }
}
