/*
 * Edits one profile field, chosen by the "extra:comefrom" code through MyModifyType and prefilled
 * from "extra:modifyContent". initData sets the title, hint and input type for that field. The
 * complete button runs submitModify, which sends nickname and real-name changes through
 * AccountUpdateBiz. saveModifiedValue writes a value into the cached UserInfo and stores it back
 * through App.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.AccountUpdateBiz;
import com.app.dpw.app.App;
import com.app.dpw.bean.MyModifyType;
import com.app.dpw.bean.UserInfo;
import com.app.dpw.utils.ClearEditText;
import com.app.library.activity.ActivityUtils;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

/**
 * 个人资料修改
 */
public class PersonalModifyActivity extends BaseActivity implements View.OnClickListener {
	private TextView titleTv;
	ClearEditText modifyEt;
	private AccountUpdateBiz modifyPresenter;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.personal_modify_activity);
	}

	@Override
	protected void initViews() {
		titleTv = (TextView) findViewById(R.id.title_tv);
		modifyEt = (ClearEditText) findViewById(R.id.modify_et);
		findViewById(R.id.modify_complete_tv).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		Intent data = getIntent();
		String modifyContent = data.getStringExtra("extra:modifyContent");
		if (!TextUtils.isEmpty(modifyContent)) {
			modifyEt.setText(modifyContent);
			int position = modifyContent.length();
			
			// Puts the cursor after the prefilled text.
			modifyEt.setSelection(position);
		}
		
		// -1 when the extra is absent; types that match no case keep the layout's default title
		// and hint.
		int comeFrom = data.getIntExtra("extra:comefrom", -1);

		switch (MyModifyType.getModifyType(comeFrom)) {
		case MODIFY_NICK_NAME:
			titleTv.setText(getString(R.string.modify_nick_title));
			modifyEt.setHint(getString(R.string.modify_nick_title));
			break;
		case MODIFY_REAL_NAME:
			titleTv.setText(getString(R.string.personal_realname));
			modifyEt.setHint(getString(R.string.personal_realname));
			break;
		case MODIFY_MOBILE:
			titleTv.setText(getString(R.string.personal_mobile));
			modifyEt.setHint(getString(R.string.personal_mobile));
			break; 
		default:
			break;
		}

		switch (MyModifyType.getModifyType(comeFrom)) { 
		case MODIFY_MOBILE:
		case MODIFY_QQ: 
			// Mobile and QQ fields take digits only; every other field keeps the layout's input
			// type.
			modifyEt.setInputType(InputType.TYPE_CLASS_NUMBER);
			break;

		default:
			break;
		}
	 
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.modify_complete_tv:
			submitModify();
			break;

		default:
			break;
		}

	}

	private void submitModify() {
		final String modifyContent = modifyEt.getText().toString();
		// Empty input only shows a warning and keeps the screen open.
		if (TextUtils.isEmpty(modifyContent)) {
			ToastUtils.show(this, getString(R.string.modify_blank_warn));
		} else if (modifyContent.equals(getIntent().getStringExtra("extra:modifyContent"))) {
			finish();
		} else {
			// The presenter is created on the first real change and reused for later submits.
			if (modifyPresenter == null) {
				modifyPresenter = new AccountUpdateBiz(new PersonalModifyConfirmListener(this));
			}
			String newContent = modifyEt.getText().toString();
			int comeFrom = getIntent().getIntExtra("extra:comefrom", -1);

			// Only nickname, as the second argument, and real name, as the third, send a request;
			// other types such as mobile match no case and nothing is sent.
			switch (MyModifyType.getModifyType(comeFrom)) { 
			case MODIFY_NICK_NAME:
				modifyPresenter.updateAccount(null, newContent, null);
				break;
			case MODIFY_REAL_NAME:
				modifyPresenter.updateAccount(null, null, newContent);
				break; 
			default:
				break;
			}
		}
	}

	protected void saveModifiedValue(String modifyContent) {
		UserInfo userInfo = App.getInstance().getUserInfo();
		int comeFrom = getIntent().getIntExtra("extra:comefrom", -1);

		switch (MyModifyType.getModifyType(comeFrom)) {
		case MODIFY_NICK_NAME: 
			// The nickname case sends package broadcast code 2 before updating the cached user.
			ActivityUtils.sendPackageBroadcastWithCode(this, 2);
			userInfo.nickname = modifyContent;
			App.getInstance().setUserInfo(userInfo); 
			break;
		case MODIFY_REAL_NAME:
			userInfo.member_name= modifyContent;
			App.getInstance().setUserInfo(userInfo); 
			break; 
		case MODIFY_EMAIL:
			userInfo.member_degree=modifyContent;
			App.getInstance().setUserInfo(userInfo); 
			break; 
		default:
			break;
		}
	}
}
