/*
 * Plain ViewPager subclass with only the context and attribute constructor, so it is meant for
 * inflation from layout XML.
 */
package com.example.zngkdt.mvp.productdetail.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 商品图片轮播
 */
public class ProductDetailCarouseViewPager extends ViewPager {

	public ProductDetailCarouseViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
