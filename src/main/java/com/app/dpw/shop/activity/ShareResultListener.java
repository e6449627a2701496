/*
 * Toasts the outcome of a social share, building the text only for non-200 status codes.
 */
package com.app.dpw.shop.activity;

import com.app.library.utils.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * 分享结果监听器。
 *
 */
class ShareResultListener implements SocializeListeners.SnsPostListener {
    final ShareGoodsDetailActivity activity;

    ShareResultListener(ShareGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(SHARE_MEDIA value, int status, SocializeEntity socialRespose) {
        StringBuffer stringBuffer = new StringBuffer();
        // Status 200 leaves the buffer empty, so an empty string is passed to the toast. -101
        // yields "分享失败：分享无权限", and any other non-200 code yields just "分享失败".
        if (status != 200) {
            stringBuffer.append("分享失败");
            if (status == -101) {
                stringBuffer.append("：");
                stringBuffer.append("分享无权限");
            }
        }
        ToastUtils.show(activity, stringBuffer.toString());
    }
}
