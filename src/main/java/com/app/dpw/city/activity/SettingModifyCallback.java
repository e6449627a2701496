/*
 * Reports the result of saving a message setting. Success shows a fixed confirmation toast and
 * failure shows the error content; neither path changes the activity's state.
 */
package com.app.dpw.city.activity;

import com.app.dpw.city.request.MessageSetApi;
import com.app.library.utils.ToastUtils;

class SettingModifyCallback implements MessageSetApi.MessageSetCallback {

    final CityMessageBoxSettingActivity activity;

    SettingModifyCallback(CityMessageBoxSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessagesSet() {
        ToastUtils.show(activity, "修改成功");
    }

    @Override
    public void onError(String content, int flag) {
        ToastUtils.show(activity, content);
    }
}
