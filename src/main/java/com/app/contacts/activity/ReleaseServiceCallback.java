/*
 * Reacts to the release-service request on the exclusive detail screen. On success it shows a
 * toast, sets shopType to 1, relabels the clause button and hides the bottom layout, reversing
 * AssignServiceCallback. On failure it only shows the message.
 */
package com.app.contacts.activity;

import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.UnlockServiceApi.UnlockServiceCallback;
import com.app.library.utils.ToastUtils;

/**
 * Handles the result of releasing the exclusive service.
 */
class ReleaseServiceCallback implements UnlockServiceCallback {
    final MyPrivateExclusiveDetailActivity activity;

    ReleaseServiceCallback(MyPrivateExclusiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(activity, "解除服务成功！");
        // 1 marks the unassigned state, which AssignServiceCallback switches back to 0.
        activity.shopType = 1;
        ((TextView) activity.findViewById(R.id.clause_tv)).setText("指定");
        activity.findViewById(R.id.bottom_layout).setVisibility(View.GONE);
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }
}
