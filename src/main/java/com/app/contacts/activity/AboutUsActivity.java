/*
 * Shows a web page under a fixed title. initContent sets the shared web-page layout, initViews
 * finds the web view and title view, and initData fills in the title and loads a fixed page
 * address. initData uses the views that initViews found, so it needs initViews to have run first.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.library.activity.BaseActivity;

public class AboutUsActivity extends BaseActivity {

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
		titleView.setText("\u5173\u4e8e\u6211\u4eec");
		webView.loadUrl("http://tt.portal.example//index.php?act=paper&op=aboutus");
		webView.setWebChromeClient(new WebChromeClient());
	}
}
