/*
 * When recording finishes, posts an empty message with what = 1 to the handler reached through
 * owner.activity, which then does the handling.
 */
package com.app.contacts.activity;

import com.app.dpw.widget.MovieRecorderView;

class MovieRecordListener implements MovieRecorderView.RecordListener {
    final MovieRecordActivity owner;

    MovieRecordListener(MovieRecordActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRecordFinished() {
        owner.activity.handler.sendEmptyMessage(1);
    }
}
