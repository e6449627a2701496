/*
 * Shows a QR image whose URL arrives in the "extra:qr_url" intent extra. initViews calls the
 * loader to fetch and display that URL, so initContent has to create the loader first.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.app.dpw.R;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ImageLoader;

public class MyOrderQRActivity extends BaseActivity {
	@Override
	protected void initContent(Bundle savedInstanceState, String param) {
		setContentView(R.layout.my_order_qr_activity);
		this.imageLoader = new ImageLoader(this);
	}

	private ImageLoader imageLoader;
	private ImageView qrImageView;

	@Override
	protected void initViews() {
		this.qrImageView = (ImageView) findViewById(R.id.qr_iv);
		String imageUrl = getIntent().getStringExtra("extra:qr_url");
		// If no extra was passed, imageUrl is null and is handed to the loader as is.
		imageLoader.display(imageUrl, qrImageView, null, false, true);
	}

	@Override
	protected void initData() {
	}
}
