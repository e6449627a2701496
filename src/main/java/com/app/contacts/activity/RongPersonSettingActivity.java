/*
 * Shows privacy and blacklist settings for one contact, passed in as a MemberDetail extra, and
 * sends each change the user makes to the server through one of four request helpers. initViews
 * wires each of the three check boxes to both a touch listener and a check-change listener.
 * onTouch raises a flag that onCheckedChanged consumes, so programmatic setChecked calls such as
 * those in initData send nothing. initData fills the views, so it needs initViews to have run
 * first, and it creates the helpers only after setting the boxes. The back button and the back key
 * both finish with RESULT_OK.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.app.dpw.R;
import com.app.dpw.api.BlacklistAdd;
import com.app.dpw.api.BlacklistRemove;
import com.app.dpw.api.MomentSetBiz;
import com.app.dpw.api.RemoveFriend;
import com.app.dpw.bean.MemberDetail;
import com.app.dpw.city.bean.ComplainBean;
import com.app.library.activity.BaseActivity;

/**
 * 個人設置頁面
 */
public class RongPersonSettingActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener,
		CompoundButton.OnCheckedChangeListener {
	/**
	 * The boxes reflect moment_my_open, moment_friend_open and black_status in that order; the
	 * string "1" means checked.
	 */
	CheckBox noAllowCheck, noLookCheck, addCheck;
	private MemberDetail memberDetail;
	private Button deleteButton;
	private LinearLayout showOrHideLayout;
	private BlacklistAdd addFriendHelper;
	private boolean fromBlack = false;
	private BlacklistRemove removeFriendHelper;
	// set by onTouch so that only user-initiated check changes are sent
	private boolean checkTouched;
	/**
	 * Values last sent to setMomentPrivacy. Each request carries "1" or "0" for the box that
	 * changed and "" for the other one.
	 */
	String allowValue, lookValue;
	private MomentSetBiz privacyHelper;
	private RemoveFriend blacklistHelper;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.rong_person_setting_activity);
	}

	@Override
	protected void initViews() {
		showOrHideLayout = (LinearLayout) findViewById(R.id.show_or_hide_ll);
		noAllowCheck = (CheckBox) findViewById(R.id.check_no_allow);
		noLookCheck = (CheckBox) findViewById(R.id.check_no_look);
		addCheck = (CheckBox) findViewById(R.id.check_add);
		deleteButton = (Button) findViewById(R.id.btn_delete);
		deleteButton.setOnClickListener(this);
		noAllowCheck.setOnCheckedChangeListener(this);
		noLookCheck.setOnCheckedChangeListener(this);
		addCheck.setOnCheckedChangeListener(this);
		findViewById(R.id.back_ib).setOnClickListener(this);
		findViewById(R.id.recommand_layout).setOnClickListener(this);
		findViewById(R.id.complain_layout).setOnClickListener(this);
		noAllowCheck.setOnTouchListener(this);
		noLookCheck.setOnTouchListener(this);
		addCheck.setOnTouchListener(this);
	}

	@Override
	protected void initData() {
		fromBlack = getIntent().getBooleanExtra("extra:is_from_black", false);
		memberDetail = getIntent().getParcelableExtra("extra:user_info");
		// A black_status of "1" hides the show_or_hide_ll section; any other value, including
		// null, shows it.
		if ("1".equals(memberDetail.black_status)) {
			showOrHideLayout.setVisibility(View.GONE);
		} else {
			showOrHideLayout.setVisibility(View.VISIBLE);
		}
		// An empty or null value leaves the box unchecked; only the exact string "1" checks it.
		if (!TextUtils.isEmpty(memberDetail.moment_my_open)) {
			noAllowCheck.setChecked(memberDetail.moment_my_open.equals("1"));
		} else {
			noAllowCheck.setChecked(false);
		}
		if (!TextUtils.isEmpty(memberDetail.moment_friend_open)) {
			noLookCheck.setChecked(memberDetail.moment_friend_open.equals("1"));
		} else {
			noLookCheck.setChecked(false);
		}
		if (!TextUtils.isEmpty(memberDetail.black_status)) {
			addCheck.setChecked(memberDetail.black_status.equals("1"));
		} else {
			addCheck.setChecked(false);
		}
		// The setChecked calls above already fire onCheckedChanged before the helpers exist. That
		// is harmless only because checkTouched is still false, so no helper is reached.
		initHelpers();
	}

	private void initHelpers() {
		addFriendHelper = new BlacklistAdd(new PersonSettingBlacklistAddCallback(this));
		removeFriendHelper = new BlacklistRemove(new PersonSettingBlacklistRemoveCallback(this));
		privacyHelper = new MomentSetBiz(new PersonSettingSaveCallback(this));
		blacklistHelper = new RemoveFriend(new PersonSettingDeleteCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ib:
			setResult(RESULT_OK);
			finish();
			break;
		case R.id.recommand_layout://推荐
			Intent intent = new Intent(this, CommunicationCheckFriendActivity.class);
			// Only the member object is passed on, not the whole MemberDetail; the screen is
			// started for a result with request code 0x76.
			intent.putExtra("extra:user_info", memberDetail.member);
			startActivityForResult(intent, 0x76);
			break;
		case R.id.complain_layout://投诉
			// The complaint target is this member's id with s_type "1"; the reason type is added
			// on the next screen.
			ComplainBean complaintBean = new ComplainBean();
			complaintBean.id = memberDetail.member.member_id;
			complaintBean.s_type = "1";
			Bundle bundle = new Bundle();
			bundle.putParcelable("extra:complain_data", complaintBean);
			openActivityWithBundle(RongPersonSettingComplainActivity.class, bundle);
			break;
		case R.id.btn_delete:
			// Along with the member id, the delete request carries whether black_status is
			// currently "1".
			boolean isAddBlackList = "1".equals(memberDetail.black_status);
			blacklistHelper.removeFriend(memberDetail.member.member_id, isAddBlackList);
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.check_no_allow:
			// Only a change that follows a touch is sent. The flag is cleared after one send, so a
			// later programmatic change is ignored.
			if (checkTouched) {
				if (isChecked) {
					allowValue = "1";
				} else {
					allowValue = "0";
				}
				lookValue = "";
				privacyHelper.setMomentPrivacy(memberDetail.member.member_id, allowValue, lookValue);
				checkTouched = false;
			}
			break;
		case R.id.check_no_look:
			if (checkTouched) {
				if (isChecked) {
					lookValue = "1";
				} else {
					lookValue = "0";
				}
				allowValue = "";
				privacyHelper.setMomentPrivacy(memberDetail.member.member_id, allowValue, lookValue);
				checkTouched = false;
			}
			break;
		case R.id.check_add:
			if (checkTouched) {
				if (isChecked) {
					// Checking adds the member to the blacklist; unchecking removes them from it.
					addFriendHelper.addMember(memberDetail.member.member_id);
				} else {
					removeFriendHelper.removeFromBlacklist(memberDetail.member.member_id);
				}
				checkTouched = false;
			}
			break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.check_no_allow:
		case R.id.check_no_look:
		case R.id.check_add:
			checkTouched = true;
			break;
		}
		// Returning false leaves the touch to the box, so it still toggles and onCheckedChanged
		// then sees the flag set.
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key gives the same RESULT_OK as the back button before the activity finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_OK);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
