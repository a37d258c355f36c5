/*
 * Contract ProductDetailATY fulfils for its presenter: the fragment pager, the fragment manager,
 * four tab views and the cart count text view.
 */
package com.example.zngkdt.mvp.productdetail.biz;

import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.example.zngkdt.mvp.productdetail.view.ProductDetailTabView;
import com.example.zngkdt.mvp.productdetail.view.ProductDetailViewPager;

public interface ProductDetailView {

	ProductDetailViewPager getViewPager();

	/**
	 * Exposes the support fragment manager, which a FragmentPagerAdapter such as
	 * ProductPagerAdapter takes in its constructor.
	 */
	FragmentManager getFM();

	ProductDetailTabView getTab1();

	ProductDetailTabView getTab2();

	ProductDetailTabView getTab3();

	ProductDetailTabView getTab4();

	/** 购物车数量角标 */
	TextView getCar();

}
