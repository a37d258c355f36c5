package com.example.zngkdt.mvp.order.model;

import com.example.zngkdt.framework.model.HttpEntity;

/**
 * Reply of an order action: the order's new status. position is stamped by the app before the refresh event.
 */
public class OrderBackData extends HttpEntity {

    private String orderStatus;
    private String position;

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
