/*
 * Carries out the actions offered on rows of an after-sale service list: opening a record's
 * progress screen, sending goods back with logistics details, confirming receipt and cancelling
 * the request. Each network action first asks the user through a DialogUtil dialog, then shows a
 * loading dialog and calls the inherited managerEngine with the logged-in user's ID and header,
 * passing mHandler for the reply. Replies arrive in callBackMessage, which handles message codes
 * 134, 136 and 137 the same way and, on success, broadcasts the after-sale refresh event.
 */
package com.example.zngkdt.mvp.aftersaleservice.adapter.presenter;

import android.os.Bundle;
import android.os.Message;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.model.AllJson;
import com.example.zngkdt.framework.tools.DialogUtil;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.updateapp.UpdateUtil;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.aftersaleservice.AfterSaleServicePlanProgressATY;
import com.example.zngkdt.mvp.aftersaleservice.adapter.biz.AfterSaleServicePlanAdapterView;
import com.example.zngkdt.mvp.aftersaleservice.model.queryAfterSalesListArray;
import com.example.zngkdt.mvp.order.refresh.RefreshViewManager;

import java.util.List;

public class AfterSaleServicePlanAdapterPresenter extends BasePresenter {
	private AfterSaleServicePlanAdapterView mAfterSaleServicePlanAdapterView;

	/**
	 * Set by deliverGoods and read only when its dialog is confirmed, so at that moment it holds
	 * the record number from the most recent deliverGoods call.
	 */
	private String afterSalesNO;

	public AfterSaleServicePlanAdapterPresenter(AC ac,
			AfterSaleServicePlanAdapterView mAfterSaleServicePlanAdapterView) {
		super(ac, false);
		this.mAfterSaleServicePlanAdapterView = mAfterSaleServicePlanAdapterView;

		// Stores the hosting activity's intent in the inherited mIntent field.
		mIntent = ac.getActivity().getIntent();
	}

	/**
	 * 进度详情
	 * 
	 * @param list
	 * @param position
	 */
	public void goProgress(List<queryAfterSalesListArray> list, int position) {
		// The whole record travels as a Serializable under the key queryAfterSalesListArray, so
		// the progress screen has to read it with that same key.
		Bundle bundle = new Bundle();
		bundle.putSerializable("queryAfterSalesListArray", list.get(position));
		setIntent(AfterSaleServicePlanProgressATY.class, bundle);
	}

	/**
	 * 发货
	 * 
	 * @param list
	 * @param position
	 */
	public void deliverGoods(final List<queryAfterSalesListArray> list,
			final int position) {
		// Captured before the dialog opens, because the confirm callback reads the field rather
		// than the list.
		afterSalesNO = list.get(position).getAfterSalesNO();
		DialogUtil.getInstanse().showDeliverGoodsDialog(ac,
				new DialogUtil.onDeliverGoods() {

					@Override
					public void onConfirmSure(String logisticsName,
							String logisticsNumber) {
						showDialog("取消中...");
						// Arguments go in this order: user ID, header, record number, then the
						// logistics number before the logistics name, which is the reverse of the
						// order the dialog callback supplies them in.
						managerEngine.sendProduct(constact.mloginJson.getData()
								.getUserID(), constact.mloginJson.getData()
								.getHeader(), afterSalesNO, logisticsNumber,
								logisticsName, mHandler);
					}
				}, list.get(position).getBusinessAddress(), list.get(position)
						.getBusinessName(), list.get(position)
						.getBusinessPhone());
	}

	/**
	 * 确认收货
	 * 
	 * @param list
	 * @param position
	 */
	public void TakeGoods(final List<queryAfterSalesListArray> list,
			final int position) {

		DialogUtil.getInstanse().showTwoDialog(ac, new DialogUtil.onChange() {

			@Override
			public void onClickSure() {
				showDialog("取消中...");
				// The record number is read from the list only when the user confirms, so the list
				// must still hold the same record at this position by then.
				managerEngine.confirmGet(constact.mloginJson.getData()
						.getUserID(), constact.mloginJson.getData().getHeader(),
						list.get(position).getAfterSalesNO(), mHandler);
			}

			@Override
			public void onClickCancel() {
			}
		}, "确认收货?");
	}

	/**
	 * 取消售后
	 * 
	 * @param list
	 * @param position
	 */
	public void CancleGoods(final List<queryAfterSalesListArray> list,
			final int position) {
		DialogUtil.getInstanse().showTwoDialog(ac, new DialogUtil.onChange() {

			@Override
			public void onClickSure() {
				showDialog("取消中...");
				// Unlike the other two engine calls, this one takes the record number first, ahead
				// of the user ID and header.
				managerEngine.cancelAfterSalesList(list.get(position)
						.getAfterSalesNO(), constact.mloginJson.getData()
						.getUserID(),
						constact.mloginJson.getData().getHeader(), mHandler);
			}

			@Override
			public void onClickCancel() {
			}
		}, "确认取消售后?");
	}

	@Override
	public void callBackMessage(Message msg) {
		AllJson mAllJson;
		// Codes 134, 136 and 137 get identical handling; which request each code answers is
		// decided by the engine, not by this method.
		switch (msg.what) {
		case 134:
			// A null payload is reported as a network error, and nothing else in this case runs.
			if (msg.obj == null) {
				showMessage("网络异常");
				return;
			}
			mAllJson = (AllJson) msg.obj;
			// On success the server message is shown and RefreshViewManager sends the
			// single.refresh.aftersale event.
			if (mAllJson.getCode().equals(constact.code.is200)) {
				showMessage(mAllJson.getMessage());
				RefreshViewManager.getInstance().sendEvent(
						"single.refresh.aftersale");
			} else {
				// Code is20001 shows only the update dialog and returns before any toast. Every
				// other failure shows the message first; after that, is20000 opens the exit prompt
				// titled 警告, is601 calls ExitUtils.tokenHistory, and any other code stops at the
				// message.
				if (mAllJson.getCode().equals(constact.code.is20001)) {
					UpdateUtil.showUpdateDialog(ac, mAllJson.getMessage());
					return;
				}
				showMessage(mAllJson.getMessage());
				if (mAllJson.getCode().equals(constact.code.is20000)) {
					ExitUtils.exitUpdate(ac, mAllJson.getMessage(), "警告");
				} else {
					if (mAllJson.getCode().equals(constact.code.is601)) {
						ExitUtils.tokenHistory(ac);
					}
				}
			}
			break;
		// Same flow as case 134: null check, success refresh, then the failure codes in the same
		// order.
		case 136:
			if (msg.obj == null) {
				showMessage("网络异常");
				return;
			}
			mAllJson = (AllJson) msg.obj;
			if (mAllJson.getCode().equals(constact.code.is200)) {
				showMessage(mAllJson.getMessage());
				RefreshViewManager.getInstance().sendEvent(
						"single.refresh.aftersale");
			} else {
				if (mAllJson.getCode().equals(constact.code.is20001)) {
					UpdateUtil.showUpdateDialog(ac, mAllJson.getMessage());
					return;
				}
				showMessage(mAllJson.getMessage());
				if (mAllJson.getCode().equals(constact.code.is20000)) {
					ExitUtils.exitUpdate(ac, mAllJson.getMessage(), "警告");
				} else {
					if (mAllJson.getCode().equals(constact.code.is601)) {
						ExitUtils.tokenHistory(ac);
					}
				}
			}
			break;
		// Same flow as case 134, including the early return for the update dialog.
		case 137:
			if (msg.obj == null) {
				showMessage("网络异常");
				return;
			}
			mAllJson = (AllJson) msg.obj;
			if (mAllJson.getCode().equals(constact.code.is200)) {
				showMessage(mAllJson.getMessage());
				RefreshViewManager.getInstance().sendEvent(
						"single.refresh.aftersale");
			} else {
				if (mAllJson.getCode().equals(constact.code.is20001)) {
					UpdateUtil.showUpdateDialog(ac, mAllJson.getMessage());
					return;
				}
				showMessage(mAllJson.getMessage());
				if (mAllJson.getCode().equals(constact.code.is20000)) {
					ExitUtils.exitUpdate(ac, mAllJson.getMessage(), "警告");
				} else {
					if (mAllJson.getCode().equals(constact.code.is601)) {
						ExitUtils.tokenHistory(ac);
					}
				}
			}
			break;
		}
	}
}
