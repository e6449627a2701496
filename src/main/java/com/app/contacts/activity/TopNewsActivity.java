package com.app.contacts.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.ApiHosts;
import com.app.library.activity.BaseActivity;

/**
 * The city's headline news, a page of the server.
 */
public class TopNewsActivity extends BaseActivity {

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
		titleView.setText("头条");
		webView.setWebChromeClient(new WebChromeClient());
		webView.loadUrl(ApiHosts.service + "Home/Paper/topNews");
	}
}
