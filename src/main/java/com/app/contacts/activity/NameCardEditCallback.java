/*
 * Handles the result of saving the edited name card. Success shows a toast, returns RESULT_OK to
 * the caller and closes the editor; failure shows the error and keeps the editor open.
 */
package com.app.contacts.activity;

import android.app.Activity;

import com.app.dpw.api.ProfileApi;
import com.app.library.utils.ToastUtils;

class NameCardEditCallback implements ProfileApi.ProfileCallback {
    final RongNameCardEditActivity activity;

    NameCardEditCallback(RongNameCardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditSucceeded() {
        ToastUtils.show(activity, "修改成功");

        // setResult has to come before finish for the caller to receive RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onRequestFailed(String error, int code) {
        ToastUtils.show(activity, error);
    }
}
