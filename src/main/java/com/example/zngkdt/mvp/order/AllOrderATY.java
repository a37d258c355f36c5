/*
 * Order list screen: it builds an AllOrderPresenter, whose constructor loads the first page, and
 * ties the three row-action events to refreshRow so a finished cancel, receipt or refund updates
 * its row in place. The events are unregistered when the activity is destroyed, so the global
 * manager stops calling this screen's presenter.
 */
package com.example.zngkdt.mvp.order;

import com.example.zngkdt.mvp.order.presenter.AllOrderPresenter;
import com.example.zngkdt.mvp.order.refresh.RefreshViewManager;

/**
 * 全部订单
 */
public class AllOrderATY extends ListATY {

    /**
     * The events sent by the row actions: cancel, confirm receipt and confirm refund.
     */
    private static final String[] EVENTS = {"order.refresh.cancel", "order.refresh.getgood", "order.refresh.getmoney"};

    @Override
    public void dealLogicBeforeInitView() {
        final AllOrderPresenter mAllOrderPresenter = new AllOrderPresenter(ac, this);
        for (String event : EVENTS) {
            // register keeps one listener per event name, so this replaces any listener left
            // earlier under the same name.
            RefreshViewManager.getInstance().register(event, new RefreshViewManager.OnRefresh() {
                @Override
                public void onRefresh(String value) {
                    mAllOrderPresenter.refreshRow(value);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        for (String event : EVENTS) {
            RefreshViewManager.getInstance().unregister(event);
        }
        super.onDestroy();
    }
}
