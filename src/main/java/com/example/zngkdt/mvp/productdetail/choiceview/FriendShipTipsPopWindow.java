/*
 * Shows a white popup as tall as its content, with an after-sale link and a close button. Both
 * views register the popup itself as their click listener, and onClickEvent handles the clicks.
 */
package com.example.zngkdt.mvp.productdetail.choiceview;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.basepopwindow.BasePopupWindow;
import com.example.zngkdt.mvp.productdetail.choiceview.presenter.FriendShipTipsPopWindowPresenter;

/**
 * 温馨提示,可查看平台售后服务说明
 */
public class FriendShipTipsPopWindow extends BasePopupWindow {

	public FriendShipTipsPopWindow(AC ac) {
		super(ac, R.layout.product_detail_friendship_tips_layout);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
		getContentView().findViewById(R.id.product_detail_friendship_tips_layout_aftersale).setOnClickListener(this);
		getContentView().findViewById(R.id.product_detail_friendship_tips_layout_close).setOnClickListener(this);
	}

	@Override
	protected void onClickEvent(View v) {
		// Any click closes the popup first. Only the after-sale view then calls
		// toPlatFromAfterSaleService on a new presenter.
		dismiss();
		if (v.getId() == R.id.product_detail_friendship_tips_layout_aftersale) {
			new FriendShipTipsPopWindowPresenter(ac).toPlatFromAfterSaleService();
		}
	}

}
