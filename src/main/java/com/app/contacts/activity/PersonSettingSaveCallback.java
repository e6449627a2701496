/*
 * Handles the result of a MomentSetBiz save. Success only shows a toast; on failure each checkbox
 * whose matching value string on the activity is non-empty gets flipped.
 */
package com.app.contacts.activity;

import android.text.TextUtils;

import com.app.dpw.api.MomentSetBiz;
import com.app.library.utils.ToastUtils;

class PersonSettingSaveCallback implements MomentSetBiz.MomentSetListener {
    final RongPersonSettingActivity activity;

    PersonSettingSaveCallback(RongPersonSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, int code) {
        ToastUtils.show(activity, "设置成功");
    }

    @Override
    public void onError(String error, int code) {
        ToastUtils.show(activity, error);

        // allowValue and lookValue are checked separately, so one failure can flip noAllowCheck,
        // noLookCheck, both, or neither.
        if (!TextUtils.isEmpty(activity.allowValue)) {
            activity.noAllowCheck.toggle();
        }
        if (!TextUtils.isEmpty(activity.lookValue)) {
            activity.noLookCheck.toggle();
        }
    }
}
