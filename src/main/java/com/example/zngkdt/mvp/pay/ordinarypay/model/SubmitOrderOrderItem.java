/*
 * Per-shop entry of an order submission that holds businessID, freight, buyer remark and product
 * lines. The class has only setters, so nothing in it reads the values back.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;
import java.util.List;

public class SubmitOrderOrderItem extends HttpEntity {

    private String businessID;
    private String freight;
    private String buyerRemark;
    /**
     * The product lines belonging to this shop's businessID.
     */
    private List<SubmitOrderProdductArray> prodductArray;

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setBuyerRemark(String buyerRemark) {
        this.buyerRemark = buyerRemark;
    }

    public void setProdductArray(List<SubmitOrderProdductArray> prodductArray) {
        this.prodductArray = prodductArray;
    }
}
