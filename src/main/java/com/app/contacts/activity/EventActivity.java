/*
 * Shows the page named by the extra:url extra in a WebView, with JavaScript on and a JsInterface
 * object exposed under the name chinaj. Back steps through the page history before leaving, and
 * the WebView cache is cleared when the activity is destroyed.
 */
package com.app.contacts.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.dpw.R;
import com.app.library.activity.BaseActivity;

/**
 * 活动
 *
 */
@SuppressLint("JavascriptInterface")
public class EventActivity extends BaseActivity {

	/**
	 * 网页
	 */
	private WebView webView;

	@Override
	protected void initContent(Bundle savedInstanceState, String tag) {
		setContentView(R.layout.event_activity);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void initViews() {
		webView = (WebView) findViewById(R.id.event_wv);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new JsInterface(), "chinaj");
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebChromeClient());
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		String url = intent.getStringExtra("extra:url");
		// A missing or empty url leaves the WebView blank.
		if (!TextUtils.isEmpty(url)) {
			webView.loadUrl(url);
		}
	}

	public class JsInterface {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		// Back is consumed while web history exists. Otherwise, and for every other key, the
		// superclass decides.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	protected void onDestroy() {
		if (webView != null) {
			// Passing true also deletes the cached files on disk, not only the in-memory cache.
			webView.clearCache(true);
		}
		super.onDestroy();
	}
}
