/*
 * Listens for check changes on the new message remind screen. The handler body is empty, so
 * toggling has no effect through this listener.
 */
package com.app.dpw.setting.activity;

import android.widget.CompoundButton;

class NewMessageRemindListener implements CompoundButton.OnCheckedChangeListener {
    final SettingNewMessageRemindActivity activity;

    NewMessageRemindListener(SettingNewMessageRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
