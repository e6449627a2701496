/*
 * Handles the reply to a posted moments comment. canSubmit is set back to true on both success and
 * error, so another comment can be sent. On success the feed is refreshed, the comment bar closed
 * and the field emptied; an error only shows the message.
 */
package com.app.contacts.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.app.dpw.R;
import com.app.dpw.api.MomentReplyApi;
import com.app.library.utils.ToastUtils;

class MomentsInputCallback implements MomentReplyApi.MomentReplyCallback {
    final CommunicationMomentsActivity activity;

    MomentsInputCallback(CommunicationMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.canSubmit = true;
        activity.onRefresh(activity.momentsList);
        // The input bar is hidden after posting.
        activity.findViewById(R.id.rl_bottom).setVisibility(View.GONE);
        // With touch focus off, the field cannot take focus from a tap until it is enabled again.
        activity.commentEdit.setFocusableInTouchMode(false);
        // After clearing, the keyboard is hidden through the field's window.
        activity.commentEdit.setText("");
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.commentEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onError(String message, int type) {
        activity.canSubmit = true;
        ToastUtils.show(activity, message);
    }
}
