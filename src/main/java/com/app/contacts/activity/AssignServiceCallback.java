/*
 * Reacts to the assign-service request on the exclusive detail screen. On success it shows a
 * toast, sets shopType to 0, relabels the clause button and reveals the bottom layout. On failure
 * it only shows the server message.
 */
package com.app.contacts.activity;

import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.LockServiceBiz.LockServiceListener;
import com.app.library.utils.ToastUtils;

/**
 * Handles the result of assigning the exclusive service.
 */
class AssignServiceCallback implements LockServiceListener {
    final MyPrivateExclusiveDetailActivity activity;

    AssignServiceCallback(MyPrivateExclusiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        ToastUtils.show(activity, "指定成功~");
        // 0 is the assigned state here; ReleaseServiceCallback sets it back to 1, so the two
        // callbacks flip the same field.
        activity.shopType = 0;
        ((TextView) activity.findViewById(R.id.clause_tv)).setText("解除");
        activity.findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }
}
