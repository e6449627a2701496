/*
 * Handles the reply to publishing a group announcement. Success shows a fixed toast and closes the
 * screen, while an error keeps the screen open with the server message.
 */
package com.app.contacts.activity;

import android.app.Activity;

import com.app.dpw.api.BroadcastGroup;
import com.app.library.utils.ToastUtils;

class ReleaseAnnouncementCallback implements BroadcastGroup.BroadcastGroupCallback {
    final CommunicationReleaseAnnouActivity activity;

    ReleaseAnnouncementCallback(CommunicationReleaseAnnouActivity activity) {
        this.activity = activity;
    }

    /**
     * The xml reply is ignored; RESULT_OK is set before finishing.
     */
    @Override
    public void onSuccess(String xml) {
        ToastUtils.show(this.activity, "发布成功");
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }

    @Override
    public void onError(String msg, int code) {
        ToastUtils.show(this.activity, msg);
    }
}
