/*
 * Handles the reply to clearing message records from CityMessageBoxSettingActivity. Success shows
 * a toast and closes the screen with RESULT_OK; failure shows the error and leaves the screen
 * open.
 */
package com.app.dpw.city.activity;

import android.app.Activity;

import com.app.dpw.city.request.ClearMessageBoxApi;
import com.app.library.utils.ToastUtils;

class ClearRecordCallback implements ClearMessageBoxApi.ClearMessageBoxListener {

    final CityMessageBoxSettingActivity activity;

    ClearRecordCallback(CityMessageBoxSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(activity, "清空消息记录成功");
        // Set before finish so the calling screen receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();

    }

    @Override
    public void onError(String content, int flag) {
        ToastUtils.show(activity, content);
    }

}
