/*
 * Edits a group's name. The current name from the launching intent prefills the field, and
 * confirming sends the trimmed text through GroupSettingBiz together with the group id from the
 * same intent. What happens after the request is left to ModifyGroupNameCallback, which receives
 * this activity.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.GroupSettingBiz;
import com.app.dpw.utils.ClearEditText;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

public class CommunicationModifyGroupNameActivity extends BaseActivity
		implements OnClickListener {
	ClearEditText nameEdit;
	private String groupId;
	private GroupSettingBiz modifyRequest;
	private String groupName;
	private TextView titleView;
	private ImageView backButton;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {

		setContentView(R.layout.communication_modify_group_name_activity);
	}

	@Override
	protected void initViews() {
		titleView = ((TextView) findViewById(R.id.txt_title));
		titleView.setText("修改群名称");
		backButton = (ImageView) findViewById(R.id.img_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		nameEdit = (ClearEditText) findViewById(R.id.name_cet);
		findViewById(R.id.ok_btn).setOnClickListener(this);

	}

	@Override
	protected void initData() {
		groupId = getIntent().getStringExtra("extra:group_id");
		groupName = getIntent().getStringExtra("extra:group_name");
		nameEdit.setText(groupName);
		modifyRequest = new GroupSettingBiz(new ModifyGroupNameCallback(this));
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.ok_btn:
			// Input made only of spaces counts as empty and only shows a toast. Otherwise the
			// trimmed name is sent, with an empty string as the third argument.
			if (nameEdit.getText().toString().trim().equals("")) {
				ToastUtils.show(this, "请输入群名称");
			} else {
				modifyRequest.updateGroupSetting(groupId, nameEdit.getText()
						.toString().trim(), "");
			}
			break;
		default:
			break;
		}

	}

}
