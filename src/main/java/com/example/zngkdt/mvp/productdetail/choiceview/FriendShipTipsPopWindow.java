package com.example.zngkdt.mvp.productdetail.choiceview;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.productdetail.choiceview.presenter.FriendShipTipsPopWindowPresenter;

/**
 * 温馨提示,可查看平台售后服务说明
 */
public class FriendShipTipsPopWindow extends PopupWindow implements View.OnClickListener {

	private FriendShipTipsPopWindowPresenter mFriendShipTipsPopWindowPresenter;

	public FriendShipTipsPopWindow(AC ac) {
		super(LayoutInflater.from(ac.getContext()).inflate(
				R.layout.product_detail_friendship_tips_layout, null),
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mFriendShipTipsPopWindowPresenter = new FriendShipTipsPopWindowPresenter(ac);
		setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
		getContentView().findViewById(R.id.product_detail_friendship_tips_layout_aftersale).setOnClickListener(this);
		getContentView().findViewById(R.id.product_detail_friendship_tips_layout_close).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (v.getId() == R.id.product_detail_friendship_tips_layout_aftersale) {
			mFriendShipTipsPopWindowPresenter.toPlatFromAfterSaleService();
		}
	}

}
