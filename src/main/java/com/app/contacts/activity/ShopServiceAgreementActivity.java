package com.app.contacts.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.ApiHosts;
import com.app.library.activity.BaseActivity;

/**
 * Shows an agreement or help page of the server: the title comes as "extra:title", the page as
 * "extra:url", relative to the service address.
 */
public class ShopServiceAgreementActivity extends BaseActivity {

	private WebView webView;
	private TextView titleView;

	@Override
	protected void initContent(Bundle savedInstanceState, String msgKey) {
		setContentView(R.layout.top_news_activity);
	}

	@Override
	protected void initViews() {
		webView = (WebView) findViewById(R.id.web_view);
		titleView = (TextView) findViewById(R.id.title_tv);
	}

	@Override
	protected void initData() {
		titleView.setText(getIntent().getStringExtra("extra:title"));
		String url = getIntent().getStringExtra("extra:url");
		if (url != null && !url.startsWith("http")) {
			url = ApiHosts.service + url;
		}
		webView.setWebChromeClient(new WebChromeClient());
		webView.loadUrl(url);
	}
}
