/*
 * One product line of an order; the adapter prints its name and quantity and adds the quantity,
 * parsed from text, to the row's item count.
 */
package com.example.zngkdt.mvp.order.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class searchOrderListItemJson extends HttpEntity {

    private String productNO;
    private String productName;
    private String quantity;

    public String getProductNO() {
        return productNO;
    }

    public String getProductName() {
        return productName;
    }

    public String getQuantity() {
        return quantity;
    }
}
