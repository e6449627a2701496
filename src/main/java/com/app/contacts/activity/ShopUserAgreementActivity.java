package com.app.contacts.activity;

/**
 * The merchant agreement, a page of the server.
 */
public class ShopUserAgreementActivity extends ShopServiceAgreementActivity {

	@Override
	protected void initData() {
		getIntent().putExtra("extra:title", "商家协议").putExtra("extra:url", "Home/Paper/storeAgreement");
		super.initData();
	}
}
