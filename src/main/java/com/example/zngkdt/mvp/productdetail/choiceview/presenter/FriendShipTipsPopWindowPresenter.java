/*
 * Presenter for the friendship-tips popup: it keeps the launching activity's intent and opens
 * PushWebView for the after-sale page.
 */
package com.example.zngkdt.mvp.productdetail.choiceview.presenter;

import android.os.Bundle;
import android.os.Message;

import com.example.zngkdt.framework.tools.factory.ApiFactory;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.push.view.PushWebView;
import com.example.zngkdt.mvp.Base.BasePresenter;

public class FriendShipTipsPopWindowPresenter extends BasePresenter {

	public FriendShipTipsPopWindowPresenter(AC mac) {
		super(mac, false);
		mIntent = mac.getActivity().getIntent();
	}

	@Override
	public void callBackMessage(Message mMessage) {

	}

	/**
	 * Passes the address looked up from ApiFactory under "aftersaleurl" as "url", together with
	 * the fixed text under "isOpen", and starts PushWebView with them.
	 */
	public void toPlatFromAfterSaleService() {
		Bundle mbBundle = new Bundle();
		mbBundle.putString("url", ApiFactory.getAPI("aftersaleurl"));
		mbBundle.putString("isOpen", "平台售后服务说明");
		setIntent(PushWebView.class, mbBundle);
	}

}
