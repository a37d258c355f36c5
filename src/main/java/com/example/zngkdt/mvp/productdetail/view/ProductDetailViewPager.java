/*
 * ViewPager whose swiping can be switched off. With the flag false, both touch hooks return false
 * without calling the parent, so drags are neither intercepted nor turn pages.
 */
package com.example.zngkdt.mvp.productdetail.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭左右滑动的ViewPager
 */
public class ProductDetailViewPager extends ViewPager {

	/**
	 * Starts true, so the pager acts normally until setFlingEnable(false). Page changes made from
	 * code are not affected.
	 */
	private boolean isFlingEnable = true;

	public ProductDetailViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFlingEnable(boolean isFlingEnable) {
		this.isFlingEnable = isFlingEnable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return isFlingEnable && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return isFlingEnable && super.onTouchEvent(ev);
	}

}
