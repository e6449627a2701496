/*
 * Stores the loaded user data on the personal data screen and redraws it. Errors show the server
 * message as a toast.
 */
package com.app.dpw.setting.activity;

import com.app.dpw.api.MyIndexRequest;
import com.app.dpw.bean.MyIndexBean;
import com.app.library.utils.ToastUtils;

class PersonalDataUserListener implements MyIndexRequest.MyIndexCallback {
    final SettingPersonalDataActivity activity;

    PersonalDataUserListener(SettingPersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMyIndex(MyIndexBean myIndexBean) {
        // This is assigned before refreshUserInfo, so the refresh works from the new data.
        activity.userInfo = myIndexBean;
        activity.refreshUserInfo();
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }
}
