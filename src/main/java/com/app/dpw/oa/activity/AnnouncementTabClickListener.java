/*
 * On click, resets the announcement activity's page counter to 1 and reloads that first page
 * through its loadPage method.
 */
package com.app.dpw.oa.activity;

import android.view.View;

class AnnouncementTabClickListener implements View.OnClickListener {
    final AnnouncementActivity activity;

    AnnouncementTabClickListener( AnnouncementActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
        activity.page = 1;
        activity.loadPage(activity.page);
    }
}
