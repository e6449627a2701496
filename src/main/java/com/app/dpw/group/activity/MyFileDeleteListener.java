package com.app.dpw.group.activity;

import android.content.DialogInterface;

import com.app.dpw.group.entity.MyFileEntity;

/**
 * Confirm action of the delete dialog. It dismisses first, then requests deletion of the captured
 * file by its url.
 */
class MyFileDeleteListener implements DialogInterface.OnClickListener {

    final GroupMyFileActivity activity;
    final MyFileEntity entity;

    MyFileDeleteListener(GroupMyFileActivity a, MyFileEntity f) {
        super();
        activity = a;
        entity = f;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        d.dismiss();
        activity.groupRequest.removeAttach(entity.url);
    }
}
