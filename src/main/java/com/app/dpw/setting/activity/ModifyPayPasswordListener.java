/*
 * Handles verification of the current pay password. On success it opens the set-password screen
 * with a title and the old password as extras, then closes the popup and clears the field. On
 * failure it shows the error notice.
 */
package com.app.dpw.setting.activity;

import android.os.Bundle;
import android.view.View;

import com.app.dpw.api.OldPayPasswordApi;

class ModifyPayPasswordListener implements OldPayPasswordApi.OldPayPasswordCallback {
    final SettingModifyPayPasswordActivity activity;

    ModifyPayPasswordListener(SettingModifyPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOldPasswordVerified() {
        Bundle bundle = new Bundle();
        bundle.putString("extra:title", "修改支付密码");
        // Read from the activity, so payPassword must hold the entered value before this callback
        // runs.
        bundle.putString("extra:old_paypwd", activity.payPassword);
        activity.openActivityWithBundle(SettingSetPayPasswordActivity.class, bundle);
        activity.popup.dismiss();
        activity.payPasswordEt.setText("");
    }

    @Override
    public void onError(String message, int code) {
        activity.errorNoticeTv.setVisibility(View.VISIBLE);
        // Cleared on failure so that a retry starts from an empty field.
        activity.payPasswordEt.setText("");
    }
}
