/*
 * Opens the after-sale apply screen for one product row, packing the product and its order's
 * return flag into the extras. It takes no network replies, so its message callback is empty.
 */
package com.example.zngkdt.mvp.aftersaleservice.adapter.presenter;

import android.os.Bundle;
import android.os.Message;

import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.aftersaleservice.AfterSaleServiceApplyATY;
import com.example.zngkdt.mvp.aftersaleservice.adapter.biz.InnerAfterSaleServiceAdapterView;
import com.example.zngkdt.mvp.aftersaleservice.model.afterqueryOrderListProducts;

/**
 * Opens the after-sale apply form for one product row.
 */
public class InnerAfterSaleServiceAdapterPresenter extends BasePresenter {
	private InnerAfterSaleServiceAdapterView mInnerAfterSaleServiceAdapterView;

	public InnerAfterSaleServiceAdapterPresenter(AC ac,
			InnerAfterSaleServiceAdapterView mInnerAfterSaleServiceAdapterView) {
		super(ac, false);
		this.mInnerAfterSaleServiceAdapterView = mInnerAfterSaleServiceAdapterView;
	}

	/**
	 * 申请售后
	 */
	public void goApplyFor(afterqueryOrderListProducts mData, String isAllowReturn) {
		// The key names here are the contract with the receiving screen: the product goes under
		// "data" and the flag under "isAllowReturn".
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", mData);
		bundle.putString("isAllowReturn", isAllowReturn);
		setIntent(AfterSaleServiceApplyATY.class, bundle);
	}

	@Override
	public void callBackMessage(Message msg) {
	}
}
