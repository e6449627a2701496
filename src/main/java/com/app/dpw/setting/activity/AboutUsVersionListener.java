/*
 * Handles the result of the version check for the about-us screen. A non-null version is stored on
 * the activity, shown, and offered through the update dialog. An error message is shown as a
 * toast.
 */
package com.app.dpw.setting.activity;

import com.app.dpw.api.VersionApi;
import com.app.dpw.bean.Version;
import com.app.dpw.common.UpdateDialogHelper;
import com.app.library.utils.ToastUtils;

class AboutUsVersionListener implements VersionApi.VersionCallback {
    final SettingAboutUsActivity activity;

    AboutUsVersionListener(SettingAboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVersionChecked(Version version) {
        // A null result does nothing, so the earlier version and its display stay as they were.
        if (version != null) {
            activity.version = version;
            activity.showVersion();
            UpdateDialogHelper.showUpdateDialog(activity, activity.version);
        }
    }

    @Override
    public void onVersionError(String message) {
        ToastUtils.show(activity, message);
    }
}
