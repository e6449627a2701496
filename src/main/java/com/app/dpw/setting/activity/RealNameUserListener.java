/*
 * Copies the user's gender from the loaded index data into the real-name screen and shows it. That
 * value is later sent with the submission.
 */
package com.app.dpw.setting.activity;

import com.app.dpw.api.MyIndexRequest;
import com.app.dpw.bean.MyIndexBean;
import com.app.library.utils.ToastUtils;

class RealNameUserListener implements MyIndexRequest.MyIndexCallback {
    final SettingRealNameActivity activity;

    RealNameUserListener(SettingRealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMyIndex(MyIndexBean myIndexBean) {
        // myIndexBean must be non-null here, because its field is read directly.
        activity.sex = myIndexBean.gender;
        activity.showSex();
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }
}
