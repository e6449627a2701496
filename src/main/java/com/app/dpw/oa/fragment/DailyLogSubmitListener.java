/*
 * Handles the result of posting a reply on the daily log detail screen. On success it reloads the
 * list and resets the reply input; on error it shows a toast. It works directly on the fragment's
 * package-visible fields, so listView, commentInput and bottomLayout must exist before a reply is
 * sent.
 */
package com.app.dpw.oa.fragment;

import android.view.View;

import com.app.dpw.oa.request.LogReplyRequest;
import com.app.library.utils.ToastUtils;
import com.app.library.utils.KeyboardUtils;

class DailyLogSubmitListener implements LogReplyRequest.LogReplyListener {
    final OALogDetailDailyFragment fragment;

    DailyLogSubmitListener(OALogDetailDailyFragment oALogDetailDailyFragment) {
        this.fragment = oALogDetailDailyFragment;
    }

    /**
     * After a reply posts, reloads the list, then empties, unfocuses and hides the input and
     * closes the keyboard.
     */
    @Override
    public void onSuccess() {
        // The reload is started first; the input is then cleared and hidden while the new data
        // loads.
        this.fragment.onRefresh(this.fragment.listView);
        this.fragment.commentInput.setText("");
        this.fragment.commentInput.clearFocus();
        this.fragment.bottomLayout.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(this.fragment.getActivity(), this.fragment.commentInput);
    }

    @Override
    public void onError(String message, int code) {
        // Concatenating with the empty string turns a null message into the text "null", so the
        // toast never receives null. The error code is not used.
        ToastUtils.showToast(this.fragment.getActivity(), "" + message);
    }
}
