/*
 * Handles item clicks in a dialog. Index 0 opens MyShopNewMonitorActivity, and every other index
 * does nothing.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

/**
 * dialog item点击回调
 */
class MonitorListDialogListener implements DialogInterface.OnClickListener {
    final MyShopMonitorListActivity activity;

    MonitorListDialogListener(MyShopMonitorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                activity.openActivity(MyShopNewMonitorActivity.class);
                break;
            default:
                break;
        }
    }
}
