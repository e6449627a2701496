/*
 * Shows three privacy toggles whose state lives in the ConfigPrefs singleton, under the names
 * showNearby, showStranger and talkStranger. initData first paints the toggle icons from the
 * stored prefs, then builds two senders: one to push settings and one whose getClient request
 * reports to NotificationSettingCallback. Each tap flips one pref locally and then sends all three
 * values as 0 or 1, always in the order nearby, stranger, talk. It then swaps that toggle's icon.
 * The local pref and icon change right away, whatever the request's outcome.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.MemberSettings;
import com.app.dpw.api.MemberSettingsRequest;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.activity.BaseActivity;

/**
 * 通讯设置
 */
public class CommunicationSettingActivity extends BaseActivity implements
		OnClickListener {
	/**
	 * The three toggles map to showNearby, showStranger and talkStranger, in that order.
	 */
	private TextView switch1Text;
	private TextView switch2Text;
	private TextView switch3Text;
	private MemberSettings settingsSender;
	private MemberSettingsRequest chatSender;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.communication_setting_activity);
	}

	@Override
	protected void initViews() {
		switch1Text = (TextView) findViewById(R.id.switch1_tv);
		switch1Text.setOnClickListener(this);
		switch2Text = (TextView) findViewById(R.id.switch2_tv);
		switch2Text.setOnClickListener(this);
		switch3Text = (TextView) findViewById(R.id.switch3_tv);
		switch3Text.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// The icons are painted from local prefs before any network call, so the stored state
		// shows at once.
		showSwitchStates();
		settingsSender = new MemberSettings(new SettingCallback(this));
		chatSender = new MemberSettingsRequest(new NotificationSettingCallback(this));
		chatSender.getClient();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.switch1_tv:
			// Example: with nearby on, stranger off and talk on, a tap sets nearby to false and
			// sends (0, 0, 1).
			if (ConfigPrefs.getInstance().getShowNearby()) {
				ConfigPrefs.getInstance().setShowNearby(false);
				settingsSender.updateMemberSettings(0,
						ConfigPrefs.getInstance().getShowStranger() ? 1 : 0,
						ConfigPrefs.getInstance().getTalkStranger() ? 1 : 0);
				switch1Text.setBackgroundResource(R.drawable.switch_close_ic);
			} else {
				ConfigPrefs.getInstance().setShowNearby(true);
				settingsSender.updateMemberSettings(1,
						ConfigPrefs.getInstance().getShowStranger() ? 1 : 0,
						ConfigPrefs.getInstance().getTalkStranger() ? 1 : 0);
				switch1Text.setBackgroundResource(R.drawable.switch_open_ic);
			}
			break;
		case R.id.switch2_tv:
			if (ConfigPrefs.getInstance().getShowStranger()) {
				ConfigPrefs.getInstance().setShowStranger(false);
				// The other two values are read back from prefs, so the request always carries the
				// full current state.
				settingsSender.updateMemberSettings(ConfigPrefs.getInstance().getShowNearby() ? 1 : 0, 0, ConfigPrefs
						.getInstance().getTalkStranger() ? 1 : 0);
				switch2Text.setBackgroundResource(R.drawable.switch_close_ic);
			} else {
				ConfigPrefs.getInstance().setShowStranger(true);
				settingsSender.updateMemberSettings(ConfigPrefs.getInstance().getShowNearby() ? 1 : 0, 1, ConfigPrefs
						.getInstance().getTalkStranger() ? 1 : 0);
				switch2Text.setBackgroundResource(R.drawable.switch_open_ic);
			}
			break;
		case R.id.switch3_tv:
			if (ConfigPrefs.getInstance().getTalkStranger()) {
				ConfigPrefs.getInstance().setTalkStranger(false);
				// Example: with nearby on and stranger on, turning talk off sends (1, 1, 0).
				settingsSender.updateMemberSettings(ConfigPrefs.getInstance().getShowNearby() ? 1 : 0, ConfigPrefs
						.getInstance().getShowStranger() ? 1 : 0, 0);
				switch3Text.setBackgroundResource(R.drawable.switch_close_ic);
			} else {
				ConfigPrefs.getInstance().setTalkStranger(true);
				settingsSender.updateMemberSettings(ConfigPrefs.getInstance().getShowNearby() ? 1 : 0, ConfigPrefs
						.getInstance().getShowStranger() ? 1 : 0, 1);
				switch3Text.setBackgroundResource(R.drawable.switch_open_ic);
			}
			break;
		}
	}

	/**
	 * Reads only the local prefs, never the server, and sets each toggle to the open or closed
	 * icon.
	 */
	final void showSwitchStates() {
		if (ConfigPrefs.getInstance().getShowNearby()) {
			switch1Text.setBackgroundResource(R.drawable.switch_open_ic);
		} else {
			switch1Text.setBackgroundResource(R.drawable.switch_close_ic);
		}
		if (ConfigPrefs.getInstance().getShowStranger()) {
			switch2Text.setBackgroundResource(R.drawable.switch_open_ic);
		} else {
			switch2Text.setBackgroundResource(R.drawable.switch_close_ic);
		}
		if (ConfigPrefs.getInstance().getTalkStranger()) {
			switch3Text.setBackgroundResource(R.drawable.switch_open_ic);
		} else {
			switch3Text.setBackgroundResource(R.drawable.switch_close_ic);
		}
	}
}
