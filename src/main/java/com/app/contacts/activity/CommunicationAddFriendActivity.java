/*
 * Takes a phone number and searches for that member so they can be added as a friend. Tapping
 * add_tv checks that the number is not empty, is valid for PhoneUtils and is not the user's own
 * mobile. Only then, and only while canSubmit is true, does it send searchMember, whose reply goes
 * to CommunicationAddFriendCallback.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.api.SearchMember;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.utils.ClearEditText;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.PhoneUtils;
import com.app.library.utils.ToastUtils;

/**
 * 添加好友
 * 
 */
public class CommunicationAddFriendActivity extends BaseActivity implements
		View.OnClickListener {

	private ClearEditText phoneEt;

	private SearchMember friendRequest;

	/**
	 * Cleared when a search is sent, so further taps send nothing until it is set true again.
	 */
	boolean canSubmit = true;
	/**
	 * Set true on every resume.
	 */
	boolean isActive = true;

	@Override
	protected void initContent(Bundle savedInstanceState, String initSign) {
		setContentView(R.layout.communication_add_friend_activity);

	}

	@Override
	protected void initViews() {

		findViewById(R.id.add_tv).setOnClickListener(this);
		phoneEt = (ClearEditText) findViewById(R.id.num_cet);

	}

	@Override
	protected void initData() {

		TitleBar titleBar = new TitleBar(this);
		// The back icon's clicks come to this activity's onClick as left_iv.
		titleBar.setTitle("添加新朋友").setLeftIcon(R.drawable.nearby_back_ic)
				.setLeftClickListener(this).getTitleBar();
		friendRequest = new SearchMember(new CommunicationAddFriendCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		isActive = true;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_iv:
			finish();
			break;
		case R.id.add_tv:
			// Trimmed so that input made only of spaces counts as empty.
			String phone = phoneEt.getText().toString().trim();
			if (phone.equals("")) {
				ToastUtils.show(this, "请输入需要添加的手机号码");
			} else if (!PhoneUtils.isValidPhone(phone)) {
				ToastUtils.show(this, getString(R.string.phone_wrong_warn));
			} else if (phone.equals(ConfigPrefs.getInstance().getUserInfo().mobile)) {
				ToastUtils.show(this, "不能添加自己到“名人堂”");
			} else if (canSubmit) {
				canSubmit = false;
				friendRequest
						.searchMember(phone);
			}
			break;
		}
	}

}
