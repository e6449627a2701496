/*
 * Shows a member's name card and lets its owner edit it. initData reads the member id from the
 * intent and hides the edit entry unless that id is the logged-in user's. It then asks
 * ProfileRequest to load the profile, with results going to a NameCardLoadCallback bound to this
 * activity. The edit entry passes the loaded profile to RongNameCardEditActivity with request code
 * 117, and an OK result for that code loads the same member's profile again.
 */
package com.app.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.ProfileRequest;
import com.app.dpw.bean.ProfileInfo;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ImageLoader;
import com.app.library.utils.ToastUtils;

/**
 * 名片详情页面
 */
public class RongNameCardActivity extends BaseActivity implements View.OnClickListener {

	// 成员id
	private String memberId;

	// profile信息
	private ProfileRequest profileLoader;
	/**
	 * Stays null until something assigns it, since no method here sets it; onClick treats null as
	 * not yet loaded and shows a network hint instead of opening the editor.
	 */
	ProfileInfo profile;

	// UI控件
	ImageView headImage;
	TextView nameText;
	TextView companyText;
	TextView phoneText;
	TextView emailText;
	TextView educationText;
	TextView clubText;

	ImageLoader imageLoader;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.rong_name_card_activity);
	}

	@Override
	protected void initViews() {
		findViewById(R.id.edit_tv).setOnClickListener(this);
		findViewById(R.id.back_tv).setOnClickListener(this);

		headImage = (ImageView) findViewById(R.id.head_iv);
		nameText = (TextView) findViewById(R.id.name_tv);
		companyText = (TextView) findViewById(R.id.company_tv);
		phoneText = (TextView) findViewById(R.id.phone_tv);
		emailText = (TextView) findViewById(R.id.email_tv);
		educationText = (TextView) findViewById(R.id.education_tv);
		clubText = (TextView) findViewById(R.id.club_tv);
	}

	@Override
	protected void initData() {
		imageLoader = new ImageLoader(this);

		memberId = getIntent().getStringExtra("extra:member_id");

		// Only the card's owner may edit: when the intent's id differs from the stored user id,
		// the edit entry is removed from the layout.
		if (!memberId.equals(ConfigPrefs.getInstance().getUserId())) {
			findViewById(R.id.edit_tv).setVisibility(View.GONE);
		}

		profileLoader = new ProfileRequest(new NameCardLoadCallback(this));
		profileLoader.loadProfile(memberId);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_tv:
			finish();
			break;

		case R.id.edit_tv:
			if (profile == null) {
				ToastUtils.show(this, "请检查网络~");
				return;
			}
			Intent intent = new Intent(this, RongNameCardEditActivity.class);
			intent.putExtra("extra:profile_info", profile);
			startActivityForResult(intent, 117);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			case 117:
				// 编辑名片成功后刷新名片
				profileLoader.loadProfile(memberId);
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}
	}

}
