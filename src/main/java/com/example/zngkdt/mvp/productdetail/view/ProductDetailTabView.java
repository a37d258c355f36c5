/*
 * Linear layout used as a tab. setVis toggles the second child, and setTextSize sizes the first,
 * which must be a TextView. Both need those two children to exist in that order.
 */
package com.example.zngkdt.mvp.productdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标签:第一个子控件是文字,第二个是选中标记
 */
public class ProductDetailTabView extends LinearLayout {

	public ProductDetailTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setVis(int visibility) {
		getChildAt(1).setVisibility(visibility);
	}

	public void setTextSize(float size) {
		((TextView) getChildAt(0)).setTextSize(size);
	}

}
