/*
 * Reacts to the verification-code check on the bind-phone screen. Success swaps the edit form for
 * a success notice and turns the title bar's right button into a completion action handled by the
 * activity. Failure shows an input error notice.
 */
package com.app.dpw.setting.activity;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.setting.account.VcCheckRequest;

class BindPhoneCallback implements VcCheckRequest.VcCheckCallback {

    final SettingModifyBindPhoneActivity activity;

    BindPhoneCallback(SettingModifyBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.successNoticeLayout.setVisibility(View.VISIBLE);
        activity.modifyPhoneLayout.setVisibility(View.GONE);
        // The activity itself becomes the click listener for the new right-hand title button.
        activity.titleBar.setRightTextRes(R.string.complete).setRightClickListener(activity);
    }

    @Override
    public void onError(String errorMsg, int errorNo) {
        // Nothing here hides the notice again, so it stays visible until other activity code
        // changes it.
        activity.inputErrorNotice.setVisibility(View.VISIBLE);
    }
}
