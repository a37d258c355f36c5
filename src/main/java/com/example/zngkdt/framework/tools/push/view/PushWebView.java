package com.example.zngkdt.framework.tools.push.view;

import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.weight.webview.mWebView;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 网页:载入 "url",标题是 "isOpen"
 */
public class PushWebView extends BaseActivity {

	@ViewInject(R.id.push_web_view_layout_web)
	private mWebView push_web_view_layout_web;

	@Override
	public void setContentLayout() {
		setContentLayout(R.layout.push_web_view_layout);
	}

	@Override
	public void dealLogicBeforeInitView() {
		TitleManager.getInstanse(ac).setTitle04(R.drawable.back)
				.setTitle02(getIntent().getStringExtra("isOpen"), getResources().getColor(R.color.title));
	}

	@Override
	public void initView() {

	}

	@Override
	public void dealLogicAfterInitView() {
		TitleManager.getLeft_Image().setOnClickListener(this);
		push_web_view_layout_web.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public void onClickEvent(View v) {
		if (v.getId() == R.id.title_leftImage) {
			Autil.finishPager(activity);
		}
	}

}
