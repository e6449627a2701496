/*
 * Edits the user's nickname: the current value arrives in the launch intent and is shown with the
 * cursor at its end. The title-bar save button sends the trimmed text through NicknameBiz, whose
 * result goes to NicknameCallback.
 */
package com.app.dpw.setting.activity;

import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.dpw.R;
import com.app.dpw.api.NicknameBiz;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.ClearLimitEditText;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

/**
 * 修改昵称Activity
 */

public class SettingModifyNickNameActivity extends BaseActivity implements
		OnClickListener {

	// 昵称编辑框
	ClearLimitEditText nicknameEdit;
	// 清除按钮
	private ImageView clearIcon;
	// 昵称
	private NicknameBiz nicknamePresenter;

	@Override
	protected void initContent(Bundle savedInstanceState, String name) {
		setContentView(R.layout.setting_modify_nick_name_activity);
		TitleBar titleBar = new TitleBar(this);
		titleBar.setLeftIcon(R.drawable.nearby_back_ic)
				.setLeftClickListener(this)
				.setTitleRes(R.string.modify_nickname)
				.setRightTextRes(R.string.save).setRightClickListener(this)
				.getTitleBar();
	}

	@Override
	protected void initViews() {
		nicknameEdit = (ClearLimitEditText) findViewById(R.id.edit_nickname);
		clearIcon = (ImageView) findViewById(R.id.cancel_icon);
		clearIcon.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// Requires the launching intent to carry extras, since getExtras returns null without them
		// and the getString call would then throw; a missing nickname key just leaves the field
		// empty.
		Bundle arguments = getIntent().getExtras();
		String nickname = arguments.getString("extra:nickname");
		nicknameEdit.setText(nickname);
		initNicknamePresenter();
		moveCursorToEnd(nicknameEdit);
	}

	private void initNicknamePresenter() {
		nicknamePresenter = new NicknameBiz(new NicknameCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_icon:
			nicknameEdit.setText("");
			break;
		case R.id.left_iv:
			this.finish();
			break;
		case R.id.right_tv:
			// Whitespace-only input trims to empty and is rejected with a toast; otherwise the
			// trimmed text, not the raw field content, is sent.
			String nickname = nicknameEdit.getText().toString().trim();
			if (TextUtils.isEmpty(nickname)) {
				ToastUtils.show(this, "昵称不能为空");
				return;
			}
			nicknamePresenter.updateNickname(nickname);
			break;
		}
	}

	/**
	 * 将光标移到文字的末尾
	 */
	private void moveCursorToEnd(EditText e) {
		// An EditText normally returns an Editable, which is Spannable, so the cursor lands after
		// the last character; any other text type is left untouched.
		CharSequence text = e.getText();
		if (text instanceof Spannable) {
			Spannable spannable = (Spannable) text;
			Selection.setSelection(spannable, text.length());
		}
	}

}
