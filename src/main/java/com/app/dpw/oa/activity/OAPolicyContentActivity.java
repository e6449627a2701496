/*
 * Loads the company agreement text into an editor through PolicyContentPresenter and, on confirm,
 * submits the trimmed text through AgreementPresenter; the screen closes once the submit succeeds.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAAgreementBean;
import com.app.dpw.oa.request.AgreementPresenter;
import com.app.dpw.oa.request.PolicyContentPresenter;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

/**
 * 公司协议内容
 */
public class OAPolicyContentActivity extends BaseActivity implements View.OnClickListener,
		PolicyContentPresenter.PolicyContentCallback,
		AgreementPresenter.AgreementCallback {

	/**
	 * 内容编辑框
	 */
	private EditText contentEdit;

	private AgreementPresenter agreementPresenter;

	@Override
	protected void initContent(Bundle bundle, String title) {
		setContentView(R.layout.oa_activity_policy_content);
	}

	@Override
	protected void initViews() {
		contentEdit = (EditText) findViewById(R.id.edit_content);
	}

	@Override
	protected void initData() {
		new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this)
				.setTitleRes(R.string.company_agreement)
				.setRightTextRes(R.string.sure).setRightClickListener(this)
				.getTitleBar();

		// The load presenter is not kept, since it is needed only for this one request; its result
		// arrives in onAgreementLoaded.
		new PolicyContentPresenter(this).requestAgreement();
		agreementPresenter = new AgreementPresenter(this);
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.left_tv:
				finish();
				break;
			case R.id.right_tv:
				// Surrounding whitespace is trimmed before submitting, so text made only of spaces
				// counts as empty and is rejected.
				String content = contentEdit.getText().toString().trim();
				if (TextUtils.isEmpty(content)) {
					ToastUtils.show(this, "请输入内容");
				} else {
					agreementPresenter.submitAgreement(content);
				}
				break;
		}
	}

	@Override
	public void onAgreementLoaded(OAAgreementBean oaAgreementBean) {
		//显示协议内容
		if (!TextUtils.isEmpty(oaAgreementBean.agreement)) {
			contentEdit.setText(oaAgreementBean.agreement);
			// The cursor is placed after the loaded text so typing appends to it.
			contentEdit.setSelection(oaAgreementBean.agreement.length());
		}
	}

	@Override
	public void onAgreed() {
		// 发布协议成功
		finish();
	}

	@Override
	public void onError(String s, int resultCode) {
		ToastUtils.show(this, "" + s);
	}
}
