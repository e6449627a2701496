/*
 * Click handler on the message screen that opens MyOrderMessageActivity through the activity's
 * openActivity helper, passing no data.
 */
package com.app.contacts.activity;

import android.view.View;

/**
 * Opens the order message list.
 */
class MyMessageOrderClickListener implements View.OnClickListener {
    final MyMessageActivity activity;

    MyMessageOrderClickListener(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(MyOrderMessageActivity.class);
    }
}
