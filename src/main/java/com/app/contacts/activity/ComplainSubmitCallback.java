/*
 * Handles the complaint submission result. Both outcomes close the progress indicator first;
 * success opens RongPersonSettingCompleteActivity and finishes the complaint screen, while failure
 * keeps it open and shows the error.
 */
package com.app.contacts.activity;

import com.app.dpw.city.request.ComplainRequest;
import com.app.library.utils.ToastUtils;

class ComplainSubmitCallback implements ComplainRequest.ComplainListener {
    final RongPersonSettingComplainReasonActivity activity;

    ComplainSubmitCallback(RongPersonSettingComplainReasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.dismissProgress();
        activity.openActivity(RongPersonSettingCompleteActivity.class);
        // Finishing after the start takes the complaint form off the back stack.
        activity.finish();
    }

    @Override
    public void onError(String error, int code) {
        activity.dismissProgress();
        ToastUtils.show(activity, error);
    }
}
