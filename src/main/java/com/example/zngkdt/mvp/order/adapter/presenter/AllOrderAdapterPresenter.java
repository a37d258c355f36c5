/*
 * Presenter for the action buttons on an order list row. Navigation actions such as refund,
 * tracking and payment put order fields into a Bundle and open the next screen through setIntent.
 * Server actions such as confirming receipt, confirming a refund, cancelling or buying again go
 * through managerEngine with mHandler, and their replies come back into callBackMessage, keyed by
 * msg.what. The field index is written just before each confirm or cancel request and read when
 * the reply arrives. That lets a successful reply be tagged with its row position and broadcast
 * through RefreshViewManager.
 */
package com.example.zngkdt.mvp.order.adapter.presenter;

import android.os.Bundle;
import android.os.Message;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.engine.model.SaveShoppingCartJson;
import com.example.zngkdt.framework.engine.model.SaveShoppingCartJsonArray;
import com.example.zngkdt.framework.tools.DialogUtil;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.factory.ApiFactory;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.updateapp.UpdateUtil;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.car.CarATY;
import com.example.zngkdt.mvp.order.OrderTrackingATY;
import com.example.zngkdt.mvp.order.RefundApplyATY;
import com.example.zngkdt.mvp.order.adapter.biz.AllOrderAdapterView;
import com.example.zngkdt.mvp.order.model.OrderBackJson;
import com.example.zngkdt.mvp.order.model.searchOrderListArray;
import com.example.zngkdt.mvp.order.refresh.RefreshViewManager;
import com.example.zngkdt.mvp.pay.ordinarypay.OrderSubmitSuccessATY;
import com.example.zngkdt.mvp.pay.ordinarypay.OrderSubmitSuccessOtherPayATY;
import com.example.zngkdt.mvp.pay.ordinarypay.model.saveOrderInfoData;
import com.example.zngkdt.mvp.pay.ordinarypay.model.saveOrderInfoJson;
import com.example.zngkdt.mvp.shownum.model.searchProductCountJson;

import java.util.ArrayList;
import java.util.List;

public class AllOrderAdapterPresenter extends BasePresenter {

    private AllOrderAdapterView mAllOrderAdapterView;
    /**
     * Row position of the order most recently sent for confirm-receipt, confirm-refund or cancel.
     * callBackMessage copies it into the response. againBuy never changes it.
     */
    private int index = 0;

    public AllOrderAdapterPresenter(AC ac, AllOrderAdapterView allOrderAdapterView) {
        super(ac, false);
        mAllOrderAdapterView = allOrderAdapterView;
        mIntent = ac.getActivity().getIntent();
    }

    /**
     * 退款申请
     */
    public void goRefundApply(searchOrderListArray mData, int position) {
        // The refund screen gets the whole order object together with its list position, under the
        // keys "data" and "position".
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("data", mData);
        mBundle.putInt("position", position);
        setIntent(RefundApplyATY.class, mBundle);
    }

    /**
     * 立即支付
     */
    public void goPay(List<searchOrderListArray> mList, int position) {
        // type counts the order's line items and num adds up their quantities. For example, items
        // with quantities "2" and "3" give type 2 and num 5.
        int type = 0;
        int num = 0;
        for (int j = 0; j < mList.get(position).getItemJson().size(); j++) {
            type++;
            num = num + StringConvertUtil.parseStringToInteger(mList.get(position).getItemJson().get(j).getQuantity());
        }
        saveOrderInfoJson msaveOrderInfoJson = new saveOrderInfoJson();
        saveOrderInfoData msaveOrderInfoData = new saveOrderInfoData();
        msaveOrderInfoData.setOrderNO(mList.get(position).getOrderNO());
        // The order type is always sent as "1", whatever the order's own values are.
        msaveOrderInfoData.setOrderType("1");
        msaveOrderInfoData.setTimer(mList.get(position).getTimer());
        // The total price is parsed to a float and turned back into a string, so the next screen
        // gets the parsed form rather than the raw server text.
        msaveOrderInfoData.setTotalPrice("" + StringConvertUtil.parseStringToFloat(mList.get(position).getTotalPrice()));
        msaveOrderInfoData.setType("" + type);
        msaveOrderInfoData.setNumber("" + num);
        msaveOrderInfoData.setFreight(mList.get(position).getFreight() + "");
        msaveOrderInfoJson.setData(msaveOrderInfoData);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("data", msaveOrderInfoJson);
        // A payment type of "2" opens OrderSubmitSuccessATY and any other value opens
        // OrderSubmitSuccessOtherPayATY. Both screens get the same "data" bundle. The comparison
        // is called on the order's value, so that value must be non-null.
        if (mList.get(position).getPaymentType().equals("2"))
            setIntent(OrderSubmitSuccessATY.class, mBundle);
        else {
            setIntent(OrderSubmitSuccessOtherPayATY.class, mBundle);
        }
    }

    public void onLinePay() {
        // Shows a one-button notice whose text includes the address from
        // ApiFactory.getAPI("payonline"). Both callbacks are empty, so closing the dialog has no
        // further effect.
        DialogUtil.getInstanse().showOneDialog(ac, new DialogUtil.onChange() {
            @Override
            public void onClickSure() {

            }

            @Override
            public void onClickCancel() {

            }
        }, "请到" + ApiFactory.getAPI("payonline") + "去支付", "", "提示");
    }

    /**
     * 物流信息
     */
    public void goLogist(searchOrderListArray mData) {
        // Only the order number, logistics name and logistics number are passed to the tracking
        // screen, each as a separate string, not the whole order.
        Bundle mBundle = new Bundle();
        mBundle.putString("orderNO", mData.getOrderNO());
        mBundle.putString("logisticsName", mData.getLogisticsName());
        mBundle.putString("logisticsNO", mData.getLogisticsNO());
        setIntent(OrderTrackingATY.class, mBundle);


    }

    /**
     * 确认收货
     */
    public void getGood(final List<searchOrderListArray> mList, final int position) {
        // Nothing is sent until the user presses confirm in the two-button dialog. Cancelling
        // leaves index and the server untouched.
        DialogUtil.getInstanse().showTwoDialog(ac, new DialogUtil.onChange() {
            @Override
            public void onClickSure() {
                showDialog("确认中...");
                // The position is stored before the request goes out, because the reply for case
                // 121 reads index to know which row to update.
                index = position;
                // The user ID comes from the global login data in constact.mloginJson, so a user
                // must be logged in before this runs.
                managerEngine.confirmArrival(mList.get(position).getOrderNO(), constact.mloginJson.getData().getUserID(), mHandler);
            }

            @Override
            public void onClickCancel() {

            }
        }, "确认收货?");


    }

    /**
     * 确认收款
     */
    public void getMoney(final List<searchOrderListArray> mList, final int position) {
        DialogUtil.getInstanse().showTwoDialog(ac, new DialogUtil.onChange() {
            @Override
            public void onClickSure() {
                showDialog("确认中...");
                index = position;
                // Unlike the receipt and cancel requests, the refund confirmation sends the fixed
                // flag "1" and the order number, with no user ID. Its reply arrives as case 130.
                managerEngine.refundConfirm("1", mList.get(position).getOrderNO(), mHandler);
            }

            @Override
            public void onClickCancel() {

            }
        }, "确认收款?");

    }

    /**
     * 再次购买
     */
    public void againBuy(List<searchOrderListArray> mList, int position) {
        // There is no confirmation dialog here: the progress dialog opens and the request goes out
        // at once. index is not updated, because the cart reply does not need a row position.
        showDialog("加入购物车中...");
        SaveShoppingCartJson mSaveShopCartJson = new SaveShoppingCartJson();
        mSaveShopCartJson.setBuyerID(constact.mloginJson.getData().getUserID());
        List<SaveShoppingCartJsonArray> mListArray = new ArrayList<>();
        // Each line item becomes one cart entry holding its product number and quantity. An order
        // with no items still sends a request with an empty array.
        for (int i = 0; i < mList.get(position).getItemJson().size(); i++) {
            SaveShoppingCartJsonArray mData = new SaveShoppingCartJsonArray();
            mData.setProductNO(mList.get(position).getItemJson().get(i).getProductNO());
            mData.setQuantity(mList.get(position).getItemJson().get(i).getQuantity());
            mListArray.add(mData);
        }
        mSaveShopCartJson.setJsonArray(mListArray);

        // The reply is handled as case 101 in callBackMessage.
        managerEngine.saveShoppingCart(mSaveShopCartJson, mHandler);

    }

    /**
     * 取消订单
     */
    public void cancelOrder(final List<searchOrderListArray> mList, final int position) {
        DialogUtil.getInstanse().showTwoDialog(ac, new DialogUtil.onChange() {
            @Override
            public void onClickSure() {
                showDialog("取消中...");
                index = position;
                // The reply arrives as case 122, which reads the position stored in index just
                // above.
                managerEngine.cancelOrder(mList.get(position).getOrderNO(), constact.mloginJson.getData().getUserID(), mHandler);
            }

            @Override
            public void onClickCancel() {

            }
        }, "确认取消订单?");
    }


    @Override
    public void callBackMessage(Message msg) {
        // Every case follows the same pattern. A null msg.obj is treated as a failed request and
        // shows "网络异常". Otherwise the reply code is checked in a fixed order: is200 for success,
        // is20000 to force an exit for update, is601 for an expired token, is20001 for an update
        // dialog, and anything else shows the server's message. A what value with no case is
        // ignored.
        switch (msg.what) {
            case 101://购物车加车
                if (msg.obj == null) {
                    showMessage("网络异常");
                } else {
                    // The add-to-cart reply is read as a searchProductCountJson. On success the
                    // cart screen opens with no extras.
                    searchProductCountJson mJson = (searchProductCountJson) msg.obj;
                    if (mJson.getCode().equals(constact.code.is200)) {
                        setIntent(CarATY.class, null);
                    } else if (mJson.getCode().equals(constact.code.is20000)) {
                        ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                    } else if (mJson.getCode().equals(constact.code.is601)) {
                        ExitUtils.tokenHistory(ac);
                    } else if (mJson.getCode().equals(constact.code.is20001)) {
                        UpdateUtil.showUpdateDialog(ac, mJson.getMessage());
                    } else {
                        showMessage(mJson.getMessage());
                    }

                }
                break;
            case 122://取消订单
                if (msg.obj == null) {
                    showMessage("网络异常");

                } else {
                    OrderBackJson mOrderBackJson = (OrderBackJson) msg.obj;
                    if (mOrderBackJson.getCode().equals(constact.code.is200)) {
                        // The stored row position is written into the response as a string, so
                        // index 3 becomes "3". The response is then serialised with
                        // Analyze.analyzeToJson, so listeners of "order.refresh.cancel" know which
                        // row to change.
                        mOrderBackJson.getData().setPosition(index + "");
                        RefreshViewManager.getInstance().sendEvent("order.refresh.cancel", Analyze.analyzeToJson(mOrderBackJson));
                    } else if (mOrderBackJson.getCode().equals(constact.code.is20000)) {
                        ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                    } else if (mOrderBackJson.getCode().equals(constact.code.is601)) {
                        ExitUtils.tokenHistory(ac);
                    } else if (mOrderBackJson.getCode().equals(constact.code.is20001)) {
                        UpdateUtil.showUpdateDialog(ac, mOrderBackJson.getMessage());
                    } else {
                        showMessage(mOrderBackJson.getMessage());
                    }
                }
                break;
            case 121://确认收货
                if (msg.obj == null) {
                    showMessage("网络异常");
                } else {
                    OrderBackJson mOrderBackJson = (OrderBackJson) msg.obj;
                    if (mOrderBackJson.getCode().equals(constact.code.is200)) {
                        // Same tagging as the cancel reply, but it is broadcast under
                        // "order.refresh.getgood", so listeners can tell a receipt confirmation
                        // from a cancellation.
                        mOrderBackJson.getData().setPosition(index + "");
                        RefreshViewManager.getInstance().sendEvent("order.refresh.getgood", Analyze.analyzeToJson(mOrderBackJson));
                    } else if (mOrderBackJson.getCode().equals(constact.code.is20000)) {
                        ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                    } else if (mOrderBackJson.getCode().equals(constact.code.is601)) {
                        ExitUtils.tokenHistory(ac);
                    } else if (mOrderBackJson.getCode().equals(constact.code.is20001)) {
                        UpdateUtil.showUpdateDialog(ac, mOrderBackJson.getMessage());
                    } else {
                        showMessage(mOrderBackJson.getMessage());
                    }

                }
                break;
            case 130://确认收款
                if (msg.obj == null) {
                    showMessage("网络异常");
                } else {
                    OrderBackJson mOrderBackJson = (OrderBackJson) msg.obj;
                    if (mOrderBackJson.getCode().equals(constact.code.is200)) {
                        // The refund-confirm reply is tagged with index and sent as
                        // "order.refresh.getmoney". If two confirmations overlapped, both replies
                        // would carry the most recently stored position.
                        mOrderBackJson.getData().setPosition(index + "");
                        RefreshViewManager.getInstance().sendEvent("order.refresh.getmoney", Analyze.analyzeToJson(mOrderBackJson));
                    } else if (mOrderBackJson.getCode().equals(constact.code.is20000)) {
                        ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                    } else if (mOrderBackJson.getCode().equals(constact.code.is601)) {
                        ExitUtils.tokenHistory(ac);
                    } else if (mOrderBackJson.getCode().equals(constact.code.is20001)) {
                        UpdateUtil.showUpdateDialog(ac, mOrderBackJson.getMessage());
                    } else {
                        showMessage(mOrderBackJson.getMessage());
                    }

                }

                break;

        }
    }
}
