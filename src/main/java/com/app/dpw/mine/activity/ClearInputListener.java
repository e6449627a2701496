/*
 * Clears the contact search box on click by setting empty text, which also notifies any text
 * watchers attached to that box.
 */
package com.app.dpw.mine.activity;

import android.view.View;

/**
 * 清空联系人搜索框
 */
class ClearInputListener implements View.OnClickListener {

    final MineWalletTransferFriendActivity activity;

    ClearInputListener(MineWalletTransferFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchEt.setText("");
    }
}
