/*
 * Handles the add-comment request for CommentActivity. Success shows a fixed success toast,
 * returns RESULT_OK to the caller and finishes; an error only shows its message and leaves the
 * activity open.
 */
package com.app.contacts.activity;

import android.app.Activity;

import com.app.dpw.api.AddComment;
import com.app.library.utils.ToastUtils;

class CommentSubmitListener implements AddComment.AddCommentListener{

    final CommentActivity activity;

    CommentSubmitListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message) {
        ToastUtils.show(activity, "评论成功~");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }
}
