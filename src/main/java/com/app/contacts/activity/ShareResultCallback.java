/*
 * Shows the outcome of a social share as a toast built from the result code.
 */
package com.app.contacts.activity;

import com.app.library.utils.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareResultCallback implements SocializeListeners.SnsPostListener {

    final ShareActivity activity;

    ShareResultCallback(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(SHARE_MEDIA medium, int eCode, SocializeEntity data) {
        // Code 200 leaves the buffer empty, so the toast text is empty; any other code gives the
        // failure text, and -101 also appends the no-permission reason after a colon.
        StringBuffer resultMessage = new StringBuffer();
        // 200是成功
        if (eCode != 200) {
            resultMessage.append("分享失败");
            if (eCode == -101) {
                resultMessage.append("：");
                resultMessage.append("分享无权限");
            }
        }
        ToastUtils.show(activity, resultMessage.toString());
    }

}
