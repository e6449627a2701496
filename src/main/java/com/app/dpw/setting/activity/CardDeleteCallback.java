/*
 * Handles the reply to a card deletion. Success shows a confirmation toast and requests the
 * member's card again so the screen reflects the deletion; failure shows the server's message.
 */
package com.app.dpw.setting.activity;

import com.app.dpw.setting.account.DelMemcardRequest;
import com.app.library.utils.ToastUtils;

class CardDeleteCallback implements DelMemcardRequest.DelMemcardCallback {

    final SettingBusinessCardActivity activity;

    CardDeleteCallback(SettingBusinessCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(activity, "名片删除成功");
        // Re-requesting with memberId routes the fresh card data back through the activity's card
        // request.
        activity.cardRequest.requestMemcardInfo(activity.memberId);
    }

    @Override
    public void onError(String errorDesc, int errorNum) {
        ToastUtils.show(activity, errorDesc);
    }
}
