/*
 * Shows finished orders open to after-sale by reusing the generic list screen; the presenter built
 * before the views supplies the data.
 */
package com.example.zngkdt.mvp.aftersaleservice;

import com.example.zngkdt.mvp.aftersaleservice.presenter.AfterSaleServicePresenter;
import com.example.zngkdt.mvp.order.ListATY;

/**
 * 申请售后: 已完成订单的商品列表
 */
public class AfterSaleServiceATY extends ListATY {

    @Override
    public void dealLogicBeforeInitView() {
        new AfterSaleServicePresenter(ac, this);
    }
}
