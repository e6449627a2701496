/*
 * Shows a payment QR code whose source depends on the extra:jump_to_home_shop_type intent extra.
 * With 1, the image at the extra:qr_url URL is loaded into qr_code_img. With 2, PayeeQrRequest is
 * called and its reply goes to PaymentQrCallback. Any other value, including the default 0, loads
 * nothing. A click on left_iv finishes the activity.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.PayeeQrRequest;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ImageLoader;

public class CommunicationPaymentActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout qrCodeLl, userInfoLl;
	ImageView qrCodeImg;
	private ImageView headImg, headIcon;
	private TextView nameTv, sumTv, usernameTv, statusTv;

	private String qrUrl;
	
	/**
	 * 1 or 2 selects how the QR code is obtained; it is 0 when the extra is missing.
	 */
	private int jumpType;  //跳转类型
	
	ImageLoader qrCodeLoader;

	private PayeeQrRequest paymentQrRequest;

	@Override
	protected void initContent(Bundle savedInstanceState, String path) {
		setContentView(R.layout.communication_payment_activity);
		TitleBar titleBar = new TitleBar(this)
				.setLeftIcon(R.drawable.back_btn).setLeftClickListener(this)
				.setTitleRes(R.string.payment);
		titleBar.getTitleBar();
	}

	@Override
	protected void initViews() {
		qrCodeLl = (LinearLayout) findViewById(R.id.qr_code_ll);
		userInfoLl = (LinearLayout) findViewById(R.id.payment_userinfo_ll);
		qrCodeImg = (ImageView) findViewById(R.id.qr_code_img);
		headImg = (ImageView) findViewById(R.id.payment_head_img);
		headIcon = (ImageView) findViewById(R.id.payment_head_icon);
		nameTv = (TextView) findViewById(R.id.payment_name);
		sumTv = (TextView) findViewById(R.id.payment_sum);
		usernameTv = (TextView) findViewById(R.id.payment_username);
		statusTv = (TextView) findViewById(R.id.payment_status);

	}

	@Override
	protected void initData() {
		qrCodeLoader = new ImageLoader(this);
		Intent intent = getIntent();
		// With no intent, qrUrl stays null and jumpType stays 0, so onPaySuccess does nothing.
		if(intent != null){
			qrUrl = intent.getStringExtra("extra:qr_url");
			jumpType = intent.getIntExtra("extra:jump_to_home_shop_type", 0);
		}
		onPaySuccess();
	}
	
	/**
	 * Called once from initData; it chooses the QR source from jumpType.
	 */
	private void onPaySuccess() {
		switch(jumpType){
		case 1:
			// A null or empty URL leaves the image view unchanged.
			if(qrUrl != null && qrUrl.length() > 0){
				qrCodeLoader.displayImage(qrUrl, qrCodeImg);
			}
			break;
		case 2:
			// The request object is created only on this path, so paymentQrRequest stays null for
			// other jump types.
			paymentQrRequest = new PayeeQrRequest(new PaymentQrCallback(this));
			paymentQrRequest.getClient();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_iv:
			finish();
			break;
		default:
			break;
		}
	}

	

}
