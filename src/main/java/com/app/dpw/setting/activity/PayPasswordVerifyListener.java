/*
 * Handles the verification code check for setting or recovering the pay password. It passes the
 * entered code on to the set-password screen and closes this one.
 */
package com.app.dpw.setting.activity;

import android.os.Bundle;
import android.view.View;

import com.app.dpw.setting.account.VcCodeRequest;

class PayPasswordVerifyListener implements VcCodeRequest.VcCodeCallback {
    final SettingPayPasswordActivity activity;

    PayPasswordVerifyListener(SettingPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("extra:title", activity.title);

        // Both titles open the same screen with the title and the buffer's current text as
        // extra:code. Any other title only finishes this screen.
        if ("设置支付密码".equals(activity.title)) {
            bundle.putString("extra:code", activity.passwordBuffer.toString());
            activity.openActivityWithBundle(SettingSetPayPasswordActivity.class, bundle);
        } else if ("找回支付密码".equals(activity.title)) {
            bundle.putString("extra:code", activity.passwordBuffer.toString());
            activity.openActivityWithBundle(SettingSetPayPasswordActivity.class, bundle);
        }
        activity.finish();
    }

    @Override
    public void onError(String message, int code) {
        // The notice stays visible until PayPasswordTextWatcher hides it on the next edit.
        activity.inputErrorNoticeTv.setVisibility(View.VISIBLE);
    }
}
