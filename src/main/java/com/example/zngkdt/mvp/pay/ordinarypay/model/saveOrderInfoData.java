/*
 * Order result fields, all strings. orderNO, orderType and timer are set-only, while totalPrice,
 * type, number and freight also have getters. OrderSubmitSuccessAdapter prints totalPrice on every
 * bank row.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class saveOrderInfoData extends HttpEntity {

    private String orderNO;
    private String orderType;
    private String timer;
    private String totalPrice;
    private String type;
    private String number;
    private String freight;

    public void setOrderNO(String orderNO) {
        this.orderNO = orderNO;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }
}
