package com.example.zngkdt.framework.tools.push.view;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.weight.webview.mWebView;
import com.example.zngkdt.mvp.Base.BaseTitleATY;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 网页:载入 "url",标题是 "isOpen"
 */
public class PushWebView extends BaseTitleATY {

	@ViewInject(R.id.push_web_view_layout_web)
	private mWebView push_web_view_layout_web;

	@Override
	public void setContentLayout() {
		setTitle(getIntent().getStringExtra("isOpen"));
		setContentLayout(R.layout.push_web_view_layout);
	}

	@Override
	public void initView() {
		push_web_view_layout_web.loadUrl(getIntent().getStringExtra("url"));
	}

}
