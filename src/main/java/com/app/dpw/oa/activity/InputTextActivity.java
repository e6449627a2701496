/*
 * Lets the user edit one text value and returns it to the caller. initData reads the title, prompt
 * and current content from the extras and sets up the title bar. The complete button returns the
 * trimmed text under "extra:content". The watcher brings the prompt hint back whenever the field
 * empties.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.app.dpw.R;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

/**
 * 编辑文字activity
 */
public class InputTextActivity extends BaseActivity implements
		TextWatcher, View.OnClickListener {

	private EditText inputView;
	private String promptHint;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.oa_input_text_activity);
	}

	@Override
	protected void initViews() {
		inputView = (EditText) findViewById(R.id.edit);
	}

	@Override
	protected void initData() {
		Bundle bundle_data = this.getIntent().getExtras();
		if (bundle_data != null) {
			String title = bundle_data.getString("extra:title");
			promptHint = bundle_data.getString("extra:prompt");
			String extra = bundle_data.getString("extra:content");
			// Only a title exactly equal to this string caps input at 20 characters; any other
			// title leaves the length unlimited. The title extra must be present, because equals
			// is called on it.
			if(title.equals("审批名称")){
				inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
			}
			TitleBar t = new TitleBar(this);
			t.setLeftText(R.string.back).setLeftClickListener(this).setTitle(title)
					.setRightTextRes(R.string.complete)
					.setRightClickListener(this).getTitleBar();
			// Existing content wins over the hint, and the cursor goes to its end so typing
			// appends.
			if (TextUtils.isEmpty(extra)) {
				if (!TextUtils.isEmpty(promptHint)) {
					inputView.setHint(promptHint);
				}
			} else {
				inputView.setText(extra);
				inputView.setSelection(extra.length()); // 光标移到文本末尾
			}
			inputView.addTextChangedListener(this);
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.left_tv:
			// Back reports RESULT_OK with no data Intent, so the caller sees null data.
			this.setResult(RESULT_OK, null);
			finish();
			break;
		case R.id.right_tv:
			String inputText = inputView.getText().toString().trim();
			if (TextUtils.isEmpty(inputText)) {
				ToastUtils.show(this, "内容不能为空");
				return;
			}

			// Reuses the launching Intent, so the caller's own extras come back alongside the new
			// content.
			Intent intentResult = getIntent();
			intentResult.putExtra("extra:content", inputText);
			this.setResult(RESULT_OK, intentResult);
			finish();
			break;
		}
	}

	public void afterTextChanged(Editable s) {
		// Runs after every edit; an empty field gets the prompt hint again, which is null when no
		// prompt was passed.
		if (s == null || s.length() < 1) {
			inputView.setHint(promptHint);
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
