/*
 * Lets the user turn four message-box reminder types on or off and clear the message history.
 * initData sends a request for the current settings. It then creates the two requests the
 * listeners use later, one to change a setting and one to clear records, each with a callback
 * bound to this activity. showSetting copies the loaded setting onto the check boxes.
 * showClearHistoryDialog opens a confirmation dialog and hands the dialog itself to both of its
 * buttons.
 */
package com.app.dpw.city.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.app.dpw.R;
import com.app.dpw.city.bean.MessageBoxSettingBean;
import com.app.dpw.city.request.ClearMessageBoxApi;
import com.app.dpw.city.request.MessageSetApi;
import com.app.dpw.city.request.MessageSetRequest;
import com.app.library.activity.BaseFragmentActivity;

/**
 * 消息盒子设置
 */
public class CityMessageBoxSettingActivity extends BaseFragmentActivity {

    private CheckBox orderRemindCheckBox;

    private CheckBox oaRemindCheckBox;

    private CheckBox newsRemindCheckBox;

    private CheckBox shopRemindCheckBox;

    MessageBoxSettingBean setting;

    MessageSetApi settingRequest;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.city_message_box_setting_activity);
    }

    @Override
    protected void initViews() {
        orderRemindCheckBox = (CheckBox) findViewById(R.id.order_message_remind_cb);
        // Each check box pairs a touch listener with a checked-change listener. Android also calls
        // onCheckedChanged for the setChecked calls in showSetting, not only for taps.
        orderRemindCheckBox.setOnTouchListener(new SettingTouchFlagOneListener(this));
        orderRemindCheckBox.setOnCheckedChangeListener(new SettingSwitchOneListener(this));

        oaRemindCheckBox = (CheckBox) findViewById(R.id.oa_message_remind_cb);
        oaRemindCheckBox.setOnTouchListener(new SettingTouchFlagTwoListener(this));
        oaRemindCheckBox.setOnCheckedChangeListener(new SettingSwitchTwoListener(this));

        newsRemindCheckBox = (CheckBox) findViewById(R.id.news_message_remind_cb);
        newsRemindCheckBox.setOnTouchListener(new SettingTouchFlagThreeListener(this));
        newsRemindCheckBox.setOnCheckedChangeListener(new SettingSwitchThreeListener(this));

        shopRemindCheckBox = (CheckBox) findViewById(R.id.shop_message_remind_cb);
        shopRemindCheckBox.setOnTouchListener(new SettingTouchFlagFourListener(this));
        shopRemindCheckBox.setOnCheckedChangeListener(new SettingSwitchFourListener(this));

        findViewById(R.id.clear_message_history_rela).setOnClickListener(new SettingSaveClickListener(this));
    }

    @Override
    protected void initData() {
        // The settings load goes out before settingRequest and updateRequest are assigned, and its
        // request object is not kept; those two fields hold values only after this method returns.
        new MessageSetRequest(new SettingBeanCallback(this)).getClient();
        settingRequest = new MessageSetApi(new SettingModifyCallback(this));
        updateRequest = new ClearMessageBoxApi(new ClearRecordCallback(this));
    }

    boolean receiveOrderRemind;
    boolean receiveOaRemind;
    boolean receiveNewsRemind;
    boolean receiveShopRemind;

    String orderRemindKey;
    String oaRemindKey;
    String newsRemindKey;
    String shopRemindKey;

    /**
     * Requires setting to be loaded and the views bound. A flag equal to 1 checks its box; any
     * other value, such as 0 or 2, unchecks it.
     */
    final void showSetting() {
        oaRemindCheckBox.setChecked(setting.oa == 1);
        orderRemindCheckBox.setChecked(setting.order == 1);
        newsRemindCheckBox.setChecked(setting.news == 1);
        shopRemindCheckBox.setChecked(setting.store == 1);
    }

    ClearMessageBoxApi updateRequest;

    final void showClearHistoryDialog() {
        // A plain Dialog with a translucent, no-title-bar theme holds the inflated layout. The
        // confirm and cancel listeners receive the dialog so they can act on it.
        final Dialog dialog = new Dialog(CityMessageBoxSettingActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        View view = getLayoutInflater().inflate(R.layout.clear_message_dialog, null);
        view.findViewById(R.id.clear_message).setOnClickListener(new SettingDialogOkListener(this, dialog));
        view.findViewById(R.id.cancel).setOnClickListener(new SettingDialogCancelListener(this, dialog));
        dialog.setContentView(view);
        dialog.show();
    }

}
