package com.app.dpw.shop.activity;

import com.app.library.utils.ToastUtils;

/**
 * 分享结果监听器。
 *
 */
class ShareResultListener implements com.umeng.socialize.b.b.a_2.c_2 {
    final ShareGoodsDetailActivity activity;

    ShareResultListener(ShareGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }

    /**
     * Only status 200 counts as success and leaves the message empty; -101 adds a no-permission
     * reason to the failure text.
     */
    @Override
    public void a(com.umeng.socialize.bean.g value, int status, com.umeng.socialize.bean.m socialRespose) {
        StringBuffer stringBuffer = new StringBuffer();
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
