/*
 * One order of the order list reply, shown as a row by AllOrderAdapter; all fields are strings,
 * including status, price and quantities. orderStatus is the only field with a setter.
 * AllOrderPresenter.refreshRow uses it to give a row the status of a finished action without
 * reloading the list.
 */
package com.example.zngkdt.mvp.order.model;

import com.example.zngkdt.framework.model.HttpEntity;
import java.util.List;

/**
 * One order. orderStatus: 1 待付款, 2 待发货, 3 待收货, 4 已完成, 5 已取消, 6 退款中, 7 已退款.
 */
public class searchOrderListArray extends HttpEntity {

    private String orderNO;
    private String shopName;
    private String orderStatus;
    /**
     * The adapter shows the online payment button only when this equals "2" and the status is "1".
     */
    private String paymentType;
    private String totalPrice;
    private String freight;
    private String timer;
    private String logisticsName;
    private String logisticsNO;
    private List<searchOrderListItemJson> itemJson;

    public String getOrderNO() {
        return orderNO;
    }

    public String getShopName() {
        return shopName;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getFreight() {
        return freight;
    }

    public String getTimer() {
        return timer;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public String getLogisticsNO() {
        return logisticsNO;
    }

    public List<searchOrderListItemJson> getItemJson() {
        return itemJson;
    }
}
