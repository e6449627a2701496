/*
 * Wires the two message-reminder checkboxes to their listeners. The activity keeps no reminder
 * state itself, and initData does nothing.
 */
package com.app.dpw.setting.activity;

import android.os.Bundle;
import android.widget.CheckBox;

import com.app.dpw.R;
import com.app.library.activity.BaseFragmentActivity;

/**
 *新消息提醒设置界面
 */

public class SettingNewMessageRemindActivity extends BaseFragmentActivity {

    private CheckBox acceptNewMessageRemindCb;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.setting_new_message_activity);
    }

    @Override
    protected void initViews() {
        acceptNewMessageRemindCb = (CheckBox) findViewById(R.id.accept_new_message_remind_cb);
        CheckBox noticeShowDetailRemindCb = (CheckBox) findViewById(R.id.notice_show_new_message_remind_cb);

        // All reminder behaviour is in the listeners, each built with this activity. The detail
        // checkbox is held only in a local variable, so after this point its listener is the only
        // thing that refers to it.
        acceptNewMessageRemindCb.setOnCheckedChangeListener(new QuietHoursSwitchListener(this));
        noticeShowDetailRemindCb.setOnCheckedChangeListener(new NewMessageRemindListener(this));
    }

    @Override
    protected void initData() {
    }
}
