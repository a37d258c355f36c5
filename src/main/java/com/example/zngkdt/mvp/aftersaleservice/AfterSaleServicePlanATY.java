/*
 * Lists the user's after-sale requests on the generic list screen and reloads them when an event
 * arrives under the refresh key. The callback is registered right after the presenter is built and
 * removed on destroy, so the key string must match in both places and in every sender.
 */
package com.example.zngkdt.mvp.aftersaleservice;

import com.example.zngkdt.mvp.aftersaleservice.presenter.AfterSaleServicePlanPresenter;
import com.example.zngkdt.mvp.order.ListATY;
import com.example.zngkdt.mvp.order.refresh.RefreshViewManager;

/**
 * 售后进度列表
 */
public class AfterSaleServicePlanATY extends ListATY {

    @Override
    public void dealLogicBeforeInitView() {
        final AfterSaleServicePlanPresenter mAfterSaleServicePlanPresenter = new AfterSaleServicePlanPresenter(ac, this);
        // Deliver, confirm receipt and cancel send this event once the server has taken them.
        RefreshViewManager.getInstance().register("single.refresh.aftersale", new RefreshViewManager.OnRefresh() {
            @Override
            public void onRefresh(String value) {
                mAfterSaleServicePlanPresenter.refresh();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops the callback before the base teardown, so later events under this key no longer
        // reach this screen's presenter.
        RefreshViewManager.getInstance().unregister("single.refresh.aftersale");
        super.onDestroy();
    }
}
