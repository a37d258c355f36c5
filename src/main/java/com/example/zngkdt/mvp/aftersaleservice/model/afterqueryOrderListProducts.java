/*
 * One product of a finished order, drawn in the nested product rows and passed whole to the apply
 * screen under key "data". Counts and amounts are kept as strings.
 */
package com.example.zngkdt.mvp.aftersaleservice.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class afterqueryOrderListProducts extends HttpEntity {

    private String productName;
    private String picture;
    private String quantity;
    private String canAfterSalesAmount;

    public String getProductName() {
        return productName;
    }

    public String getPicture() {
        return picture;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getCanAfterSalesAmount() {
        return canAfterSalesAmount;
    }
}
