/*
 * Click listener for a GroupMyFileActivity dialog button that only dismisses the dialog.
 */
package com.app.dpw.group.activity;

import android.content.DialogInterface;

class MyFileCancelListener implements DialogInterface.OnClickListener {

    final GroupMyFileActivity activity;

    MyFileCancelListener(GroupMyFileActivity a) {
        super();
        activity = a;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        d.dismiss();
    }
}
