package com.example.zngkdt.framework.tools.weight.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面内打开链接的WebView
 */
public class mWebView extends WebView {

	public mWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWebViewClient(new WebViewClient());
	}

}
