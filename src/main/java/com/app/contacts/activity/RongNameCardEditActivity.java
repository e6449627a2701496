/*
 * Edits a name card. initData takes the ProfileInfo passed under extra:profile_info, copies its
 * name, company, email, education and organisation into the views, and creates a ProfileApi tied
 * to a NameCardEditCallback. Tapping complete checks that all four editable fields are non-empty,
 * writes them back into that same ProfileInfo object and submits it with updateProfile. The name
 * is shown but cannot be edited here.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.ProfileApi;
import com.app.dpw.bean.ProfileInfo;
import com.app.dpw.utils.ClearEditText;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

/**
 * 编辑名片页面
 */
public class RongNameCardEditActivity extends BaseActivity implements
		View.OnClickListener {

	// UI控件
	private ClearEditText companyEdit;
	private ClearEditText emailEdit;
	private ClearEditText educationEdit;
	private ClearEditText clubEdit;
	private TextView nameText;

	// 更新信息
	private ProfileApi profileEditor;

	private ProfileInfo profile;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.rong_name_card_edit_activity);
	}

	@Override
	protected void initViews() {
		nameText = (TextView) findViewById(R.id.name_tv);
		companyEdit = (ClearEditText) findViewById(R.id.company_cet);
		emailEdit = (ClearEditText) findViewById(R.id.email_cet);
		educationEdit = (ClearEditText) findViewById(R.id.education_ect);
		clubEdit = (ClearEditText) findViewById(R.id.club_cet);
		findViewById(R.id.complete_tv).setOnClickListener(this);
		findViewById(R.id.back_tv).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		profile = getIntent().getParcelableExtra("extra:profile_info");

		// Each field falls back to an empty string when the profile value is null or empty, so the
		// views never receive null.
		nameText.setText(TextUtils.isEmpty(profile.name) ? ""
				: profile.name);
		companyEdit.setText(TextUtils.isEmpty(profile.company_name) ? ""
				: profile.company_name);
		emailEdit.setText(TextUtils.isEmpty(profile.email) ? "" : profile.email);
		educationEdit.setText(TextUtils.isEmpty(profile.edu_background) ? ""
				: profile.edu_background);
		clubEdit.setText(TextUtils.isEmpty(profile.orgnize_name) ? ""
				: profile.orgnize_name);

		profileEditor = new ProfileApi(new NameCardEditCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.complete_tv:
			// Fields are checked in a fixed order (company, email, education, organisation) and
			// only the first empty one is reported; whitespace-only input counts as filled because
			// the text is not trimmed.
			if (TextUtils.isEmpty(companyEdit.getText().toString())) {
				ToastUtils.show(this, "请填写公司名称");
				return;
			}
			if (TextUtils.isEmpty(emailEdit.getText().toString())) {
				ToastUtils.show(this, "请填写邮箱");
				return;
			}
			if (TextUtils.isEmpty(educationEdit.getText().toString())) {
				ToastUtils.show(this, "请填写学历");
				return;
			}
			if (TextUtils.isEmpty(clubEdit.getText().toString())) {
				ToastUtils.show(this, "请填写社团组织");
				return;
			}

			// The profile is changed only after all four checks pass, so a rejected attempt leaves
			// the object as it arrived.
			profile.email = emailEdit.getText().toString();
			profile.edu_background = educationEdit.getText().toString();
			profile.orgnize_name = clubEdit.getText().toString();
			profile.company_name = companyEdit.getText().toString();

			// The page is not finished here; it stays open after the request is sent.
			profileEditor.updateProfile(profile);
			break;

		case R.id.back_tv:
			finish();
			break;
		}
	}

}
