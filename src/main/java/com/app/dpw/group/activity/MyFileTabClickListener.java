/*
 * Reloads the file list from its first page on click: the activity's page counter is reset to 1
 * before that page is requested.
 */
package com.app.dpw.group.activity;

import android.view.View;

class MyFileTabClickListener implements View.OnClickListener {

    final GroupMyFileActivity activity;

    MyFileTabClickListener(GroupMyFileActivity a) {
        super();
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.page = 1;
        activity.fileRequest.requestFileList(activity.page);
    }
}
