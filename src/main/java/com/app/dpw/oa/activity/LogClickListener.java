/*
 * Requests the log index again, using the static pageSize and pageIndex of OALogActivity, both
 * passed as strings.
 */
package com.app.dpw.oa.activity;

import android.view.View;

class LogClickListener implements android.view.View.OnClickListener {
    final OALogActivity activity;

    LogClickListener(OALogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.logRequest.requestLogIndex(String.valueOf(OALogActivity.pageSize), String.valueOf(OALogActivity.pageIndex));
    }
}
