/*
 * Second page of the product detail: a web view that shows the introduction HTML. It does not
 * request anything itself. The HTML arrives as a string event on the "product.detail.introduction"
 * key of RefreshViewManager, which ProductFragmentPresenter.setData sends after the detail loads.
 * The listener is registered in dealLogicBeforeInitView and removed in onDestroy.
 */
package com.example.zngkdt.mvp.productdetail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.weight.webview.mWebView;
import com.example.zngkdt.mvp.Base.BaseFragment;
import com.example.zngkdt.mvp.order.refresh.RefreshViewManager;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 商品详情的第二页:图文详情,内容由商品页载入后发来
 */
public class ProductDetailFragment extends BaseFragment {

	@ViewInject(R.id.product_detail_detail_layout_web)
	private mWebView product_detail_detail_layout_web;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return setContentLayout(inflater, container, R.layout.product_detail_detail_layout);
	}

	@Override
	public void dealLogicBeforeInitView() {
		// The callback touches the web view only when an event fires, so registering before the
		// views are set up does not read the field early.
		RefreshViewManager.getInstance().register("product.detail.introduction",
				new RefreshViewManager.OnRefresh() {
					@Override
					public void onRefresh(String value) {
						product_detail_detail_layout_web.loadDataWithBaseURL(null,
								value, "text/html", "utf-8", null);
					}
				});
	}

	@Override
	public void initView() {

	}

	@Override
	public void dealLogicAfterInitView() {

	}

	@Override
	public void onClickEvent(View v) {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering by the same key stops later events from reaching the destroyed fragment's
		// web view.
		RefreshViewManager.getInstance().unregister("product.detail.introduction");
	}

}
