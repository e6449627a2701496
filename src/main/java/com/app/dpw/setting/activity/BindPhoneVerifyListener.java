/*
 * Handles the verification code check on the pay password screen when that screen is used to
 * change the bound phone.
 */
package com.app.dpw.setting.activity;

import android.os.Bundle;
import android.view.View;

import com.app.dpw.setting.account.VcCheckRequest;

class BindPhoneVerifyListener implements VcCheckRequest.VcCheckCallback {
    final SettingPayPasswordActivity activity;

    BindPhoneVerifyListener(SettingPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("extra:title", activity.title);
        // Only the matching title opens the change screen, carrying the title along. Any other
        // title just closes this screen.
        if ("修改绑定手机".equals(activity.title)) {
            activity.openActivityWithBundle(SettingModifyBindPhoneActivity.class, bundle);
        }
        activity.finish();
    }

    @Override
    public void onError(String message, int code) {
        // The notice stays visible until PayPasswordTextWatcher hides it on the next edit.
        activity.inputErrorNoticeTv.setVisibility(View.VISIBLE);
    }
}
