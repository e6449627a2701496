/*
 * Handles the result of posting a reply on the monthly log detail screen. On success it refreshes
 * the list and resets the comment box; on failure it toasts the message. It reads the fragment's
 * listView, commentEdit and bottomLayout fields directly, so these must be set before a reply can
 * finish.
 */
package com.app.dpw.oa.fragment;

import android.view.View;

import com.app.dpw.oa.request.LogReplyRequest;
import com.app.library.utils.ToastUtils;
import com.app.library.utils.KeyboardUtils;

class MonthLogSubmitListener implements LogReplyRequest.LogReplyListener {
    final OALogDetailMonthFragment fragment;

    MonthLogSubmitListener(OALogDetailMonthFragment oALogDetailMonthFragment) {
        this.fragment = oALogDetailMonthFragment;
    }

    /**
     * After a reply posts, reloads the list, then empties, unfocuses and hides the input and
     * closes the keyboard.
     */
    @Override
    public void onSuccess() {
        this.fragment.onRefresh(this.fragment.listView);
        this.fragment.commentEdit.setText("");
        this.fragment.commentEdit.clearFocus();
        this.fragment.bottomLayout.setVisibility(View.GONE);
        // The keyboard is hidden after the box loses focus and is hidden, using the same EditText
        // as its target view.
        KeyboardUtils.hideKeyboard(this.fragment.getActivity(), this.fragment.commentEdit);
    }

    @Override
    public void onError(String message, int code) {
        // The "" + prefix makes a null message show as "null" instead of being passed as null. The
        // error code is ignored.
        ToastUtils.showToast(this.fragment.getActivity(), "" + message);
    }
}
