/*
 * Popup for picking a purchase quantity. Minus and plus change a count that never drops below 1,
 * and the num view shows the new value. Sure closes the popup, then passes the count as a string
 * to the presenter's joinMyCar.
 */
package com.example.zngkdt.mvp.productdetail.choiceview;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.basepopwindow.BasePopupWindow;
import com.example.zngkdt.mvp.productdetail.presenter.ProductDetailPresenter;

/**
 * 选择购买数量,确定后加入购物车
 */
public class ChoiceViewPopWindow extends BasePopupWindow {

	private ProductDetailPresenter mProductDetailPresenter;

	private TextView numView;

	/**
	 * Starts at 1; nothing here resets it, so the same window instance keeps the last count
	 * between showings.
	 */
	private int num = 1;

	public ChoiceViewPopWindow(AC ac, ProductDetailPresenter mProductDetailPresenter) {
		super(ac, R.layout.product_detail_choice_layout);
		this.mProductDetailPresenter = mProductDetailPresenter;
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 0xFFFFFFFF is opaque white in ARGB, giving the popup a solid background.
		setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
		numView = (TextView) getContentView().findViewById(R.id.product_detail_choice_layout_num);
		getContentView().findViewById(R.id.product_detail_choice_layout_minus).setOnClickListener(this);
		getContentView().findViewById(R.id.product_detail_choice_layout_plus).setOnClickListener(this);
		getContentView().findViewById(R.id.product_detail_choice_layout_sure).setOnClickListener(this);
	}

	@Override
	protected void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.product_detail_choice_layout_minus:
			// Clamped at 1, so pressing minus at 1 gives max(1, 0) = 1 and the count stays put.
			num = Math.max(1, num - 1);
			numView.setText(num + "");
			break;
		case R.id.product_detail_choice_layout_plus:
			// No upper limit is enforced here.
			num++;
			numView.setText(num + "");
			break;
		case R.id.product_detail_choice_layout_sure:
			// The popup closes first, then the count goes to the presenter, so a count of 3
			// becomes joinMyCar("3").
			dismiss();
			mProductDetailPresenter.joinMyCar(num + "");
			break;
		default:
			break;
		}
	}

}
