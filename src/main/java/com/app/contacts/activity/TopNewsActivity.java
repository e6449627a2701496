package com.app.contacts.activity;

/**
 * The city's headline news, a page of the server.
 */
public class TopNewsActivity extends ShopServiceAgreementActivity {

	@Override
	protected void initData() {
		getIntent().putExtra("extra:title", "头条").putExtra("extra:url", "Home/Paper/topNews");
		super.initData();
	}
}
