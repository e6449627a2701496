/*
 * Receives the result of an order evaluation sent from CityAddEvaluationActivity and turns its
 * submitEnabled flag back on however the request ends. Success broadcasts code 40, shows a toast
 * and closes the screen. Failure keeps the screen open and shows the error.
 */
package com.app.dpw.city.activity;

import com.app.dpw.city.request.OrderCommentRequest;
import com.app.library.activity.ActivityUtils;
import com.app.library.utils.ToastUtils;

class CityAddEvaluationCallback implements OrderCommentRequest.OrderCommentListener {
    final CityAddEvaluationActivity activity;

    CityAddEvaluationCallback(CityAddEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // Reset on both paths, so after a failed submit the user can send again.
        activity.submitEnabled = true;
        ActivityUtils.sendPackageBroadcastWithCode(activity, 40);
        ToastUtils.show(activity, "评价成功");
        activity.finish();
    }

    @Override
    public void onError(String error, int errorCode) {
        activity.submitEnabled = true;
        ToastUtils.show(activity, error);
    }
}
