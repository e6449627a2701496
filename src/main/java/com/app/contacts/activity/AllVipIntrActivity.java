package com.app.contacts.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.library.activity.BaseActivity;

/**
 * Shows a web page under a fixed title, reusing the same layout as the other web-page screens.
 * Views are looked up in initViews and used in initData, where the title is set and a fixed page
 * address is loaded, so initViews must run first.
 */
public class AllVipIntrActivity extends BaseActivity {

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
		titleView.setText("\u5168\u90e8\u4f1a\u5458\u6743\u76ca\u4ecb\u7ecd");
		webView.loadUrl("http://apps.portal.example/index.php?act=paper&op=vip_right");
		webView.setWebChromeClient(new WebChromeClient());
	}
}
