package com.app.contacts.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.app.dpw.R;
import com.app.dpw.api.MomentReplyApi;
import com.app.library.utils.ToastUtils;

class MomentsCommentCallback implements MomentReplyApi.MomentReplyCallback {
    final CommunicationMomentsActivity activity;

    MomentsCommentCallback(CommunicationMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // canSubmit is set on both paths, so a failed post still lets the user retry.
        activity.canSubmit = true;
        activity.onRefresh(activity.momentsList);
        // The comment bar is hidden once the post succeeds.
        activity.findViewById(R.id.rl_bottom).setVisibility(View.GONE);
        activity.commentEdit.setFocusableInTouchMode(false);
        // The keyboard is then hidden with HIDE_NOT_ALWAYS, through the field's window, since
        // the field has just lost its focus.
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
