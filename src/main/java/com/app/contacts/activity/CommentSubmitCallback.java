/*
 * Handles the reply to a moment comment submission. Success shows the moments list again, hides
 * the bottom input bar, clears the reply field and closes the soft keyboard, while an error keeps
 * the typed text and shows the message.
 */
package com.app.contacts.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.app.dpw.R;
import com.app.dpw.api.MomentReplyApi;
import com.app.library.utils.ToastUtils;

class CommentSubmitCallback implements MomentReplyApi.MomentReplyCallback {
    final CommunicationOtherMomentsActivity activity;

    CommentSubmitCallback(CommunicationOtherMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // canSubmit is set back to true on both paths, so the user can submit again after either
        // outcome.
        this.activity.canSubmit = true;
        this.activity.showView(this.activity.momentsList);
        // The bar is hidden and the field emptied for the next reply.
        this.activity.findViewById(R.id.rl_bottom).setVisibility(View.GONE);
        // With touch focus turned off, a tap no longer focuses the emptied field.
        this.activity.replyEdit.setFocusableInTouchMode(false);
        this.activity.replyEdit.setText("");
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.replyEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onError(String msg, int code) {
        this.activity.canSubmit = true;
        ToastUtils.show(this.activity, msg);
    }
}
