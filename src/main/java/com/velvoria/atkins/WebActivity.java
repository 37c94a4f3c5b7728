/*
 * Opens a full-screen WebView on the address stored in OfferwallPrefs, which is read afresh each
 * time the activity is created.
 */
package com.velvoria.atkins;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velvoria.atkins.settings.OfferwallPrefs;

/**
 * Shows the free-recharge offer page kept in OfferwallPrefs. The offer wall itself is an outside
 * service.
 */
public class WebActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient makes pages load inside this WebView instead of being handed to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		webView.loadUrl(new OfferwallPrefs(this).getOfferwallUrl());
	}
}
