/*
 * Shows four privacy switches, gives each one its own touch listener and checked-change listener,
 * and starts a load request whose listener must fill `privacy` before it calls showPrivacy to
 * reveal and set the switches. initData also builds privacyUpdater, a MemPrivacyRequest with its
 * own listener, for sending changes. The checked booleans and flag strings are package-private, so
 * listeners in the same package can read and set them. saveSettings copies four of the flag
 * strings into ConfigPrefs. showPrivacy needs `privacy` to be set first, or it fails with a null
 * dereference.
 */
package com.app.dpw.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.app.dpw.R;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.setting.account.MemPrivacyRequest;
import com.app.dpw.setting.account.PrivacyDetailRequest;
import com.app.dpw.setting.bean.PrivacyBean;
import com.app.library.activity.BaseFragmentActivity;

public class SettingPrivacyActivity extends BaseFragmentActivity {

    private CheckBox nearbyCb;
    private CheckBox detailToStrangerCb;
    CheckBox chatToServicesStrangerCb;
    private CheckBox phoneToFriendCb;

    boolean nearbyChecked;
    boolean detailChecked;
    boolean phoneChecked;
    boolean chatChecked;

    /**
     * Four of these strings are written to ConfigPrefs by saveSettings. A flag that is still null
     * when saveSettings runs is passed through as null.
     */
    String nearbyFlag;
    String detailFlag;
    String chatFlag;
    String phoneFlag;
    String friendFlag;

    /**
     * Stays null until initData runs, so nothing may use it before then.
     */
    MemPrivacyRequest privacyUpdater;
    /**
     * showPrivacy reads four int fields from this object, so it must be assigned before that call.
     */
    PrivacyBean privacy;

    /**
     * Each listener is given this activity, so it can reach the package-private fields above.
     */
    @Override
    protected void initViews() {
        nearbyCb = (CheckBox) findViewById(R.id.show_nearby_cb);
        nearbyCb.setOnTouchListener(new PrivacyNearbyTouchListener(SettingPrivacyActivity.this));
        nearbyCb.setOnCheckedChangeListener(new PrivacyNearbyCheckListener(SettingPrivacyActivity.this));

        detailToStrangerCb = (CheckBox) findViewById(R.id.show_detail_to_stranger_cb);
        detailToStrangerCb.setOnTouchListener(new PrivacyStrangerTouchListener(SettingPrivacyActivity.this));
        detailToStrangerCb.setOnCheckedChangeListener(new PrivacyStrangerCheckListener(SettingPrivacyActivity.this));

        chatToServicesStrangerCb = (CheckBox) findViewById(R.id.chat_to_from_services_stranger_cb);
        chatToServicesStrangerCb.setOnTouchListener(new PrivacyChatTouchListener(SettingPrivacyActivity.this));
        chatToServicesStrangerCb.setOnCheckedChangeListener(new PrivacyChatCheckListener(SettingPrivacyActivity.this));

        phoneToFriendCb = (CheckBox) findViewById(R.id.show_phone_to_friend_cb);
        phoneToFriendCb.setOnTouchListener(new PrivacyFriendPhoneTouchListener(SettingPrivacyActivity.this));
        phoneToFriendCb.setOnCheckedChangeListener(new PrivacyFriendPhoneCheckListener(SettingPrivacyActivity.this));
    }

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.setting_privacy_activity);
    }

    @Override
    protected void initData() {
        // The load request runs once per initData. The switches are only filled in when its
        // listener calls showPrivacy.
        new PrivacyDetailRequest(new PrivacyLoadListener(SettingPrivacyActivity.this)).getClient();

        // Built after the load request has been sent. The update request does not wait for the
        // load to finish.
        privacyUpdater = new MemPrivacyRequest(new PrivacyUpdateListener(this));
    }

    // Shows the switches and applies the loaded privacy settings to them
    final void showPrivacy() {
        nearbyCb.setVisibility(View.VISIBLE);
        detailToStrangerCb.setVisibility(View.VISIBLE);
        chatToServicesStrangerCb.setVisibility(View.VISIBLE);
        phoneToFriendCb.setVisibility(View.VISIBLE);

        // Only the value 1 checks a switch. For example, nearby == 0 or nearby == 2 both leave the
        // switch unchecked.
        nearbyCb.setChecked(privacy.nearby == 1);
        detailToStrangerCb.setChecked(privacy.meminfo_to_stranger == 1);
        phoneToFriendCb.setChecked(privacy.is_friend_phone == 1);
        chatToServicesStrangerCb.setChecked(privacy.receive_msg_from_stranger == 1);
    }

    // Stores the current privacy flags in the local config
    final void saveSettings() {
        ConfigPrefs.getInstance().setIsDisplayInTheNearby(nearbyFlag);
        ConfigPrefs.getInstance().setIsAllowStrangersToViewDetails(detailFlag);
        ConfigPrefs.getInstance().setIsReceiveMsgFromStranger(friendFlag);
        ConfigPrefs.getInstance().setIsShowPhoneToFriend(phoneFlag);
    }
}
