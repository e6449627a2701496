/*
 * Opens the clear-history dialog through the activity's showClearHistoryDialog on click, so it
 * saves nothing itself.
 */
package com.app.dpw.city.activity;

import android.view.View;

class SettingSaveClickListener implements View.OnClickListener {

    final CityMessageBoxSettingActivity activity;

    SettingSaveClickListener(CityMessageBoxSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showClearHistoryDialog();
    }
}
