/*
 * One product line of a submitted order with product number, quantity, businessID and unit price.
 * All are set-only strings with no conversion or checks.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class SubmitOrderProdductArray extends HttpEntity {

    private String productNO;
    private String quantity;
    private String businessID;
    private String unitPrice;

    public void setProductNO(String productNO) {
        this.productNO = productNO;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }
}
