package com.app.dpw.city.activity;

import com.app.dpw.city.bean.MessageBoxSettingBean;
import com.app.dpw.city.request.MessageSetRequest;
import com.app.library.utils.ToastUtils;

class SettingBeanCallback implements MessageSetRequest.MessageSetListener {

    final CityMessageBoxSettingActivity activity;

    SettingBeanCallback(CityMessageBoxSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSettingsLoaded(MessageBoxSettingBean result) {
        // A null result keeps the previous setting and skips showSetting.
        if (result != null) {
            // Assigned before showSetting is called, so that call sees the newly loaded setting.
            activity.setting = result;
            activity.showSetting();
        }
    }

    @Override
    public void onError(String content, int flag) {
        ToastUtils.show(activity, content);
    }
}
