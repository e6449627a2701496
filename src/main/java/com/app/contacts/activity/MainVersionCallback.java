/*
 * Receives version-check results for MainActivity and passes a successful result to
 * UpdateDialogHelper, with the activity as context.
 */
package com.app.contacts.activity;

import com.app.dpw.api.VersionApi;
import com.app.dpw.bean.Version;
import com.app.dpw.common.UpdateDialogHelper;

class MainVersionCallback implements VersionApi.VersionCallback {
    final MainActivity activity;

    MainVersionCallback(MainActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public void onVersionChecked(Version version) {
        // Every version result goes to UpdateDialogHelper; version errors are ignored.
        UpdateDialogHelper.showUpdateDialog(activity, version);
    }

    @Override
    public void onVersionError(String error) {
    }
}
