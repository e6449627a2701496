/*
 * Opens a web page whose address comes from the intent in a WebView, with a blank title and a
 * default WebChromeClient.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.library.activity.BaseActivity;

public class QRWebViewActivity extends BaseActivity {

	private WebView webView;
	private TextView titleTv;


	@Override
	protected void initContent(Bundle savedInstanceState, String from) {
		setContentView(R.layout.top_news_activity);
	}

	@Override
	protected void initViews() {
		webView = (WebView) findViewById(R.id.web_view);
		titleTv = (TextView) findViewById(R.id.title_tv);
	}

	@Override
	protected void initData() {
		titleTv.setText("");

		String url= getIntent().getStringExtra("extra:qr_url");

		// Only http and https addresses are loaded; a missing or other value leaves the view
		// empty.
		if (URLUtil.isNetworkUrl(url)) {
			webView.loadUrl(url);
		}
		webView.setWebChromeClient(new WebChromeClient());

	}
}
