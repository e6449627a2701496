package com.app.contacts.activity;

import com.app.dpw.api.BroadcastGroup;
import com.app.library.utils.ToastUtils;

class ReleaseAnnouncementCallback implements BroadcastGroup.BroadcastGroupCallback {
    final CommunicationReleaseAnnouActivity activity;

    ReleaseAnnouncementCallback(CommunicationReleaseAnnouActivity activity) {
        this.activity = activity;
    }

    /**
     * The xml reply is ignored; RESULT_OK (-1) is set before finishing.
     */
    @Override
    public void onSuccess(String xml) {
        ToastUtils.show(this.activity, "发布成功");
        this.activity.setResult(-1);
        this.activity.finish();
    }

    @Override
    public void onError(String msg, int code) {
        ToastUtils.show(this.activity, msg);
    }
}
