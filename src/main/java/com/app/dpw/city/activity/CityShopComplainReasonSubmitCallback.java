/*
 * Ends a complaint submission. On success it hides the progress indicator, opens the completion
 * screen and finishes the reason screen. On error it hides the progress and shows the message,
 * leaving the form open for another try.
 */
package com.app.dpw.city.activity;

import com.app.dpw.city.request.ComplainRequest;
import com.app.library.utils.ToastUtils;

class CityShopComplainReasonSubmitCallback implements ComplainRequest.ComplainListener {
    final CityShopComplainReasonActivity activity;

    CityShopComplainReasonSubmitCallback(CityShopComplainReasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.dismissProgress();
        activity.openActivity(CityShopComplainCompleteActivity.class);
        activity.finish();
    }

    @Override
    public void onError(String error, int resultCode) {
        activity.dismissProgress();
        ToastUtils.show(activity, error);
    }
}
