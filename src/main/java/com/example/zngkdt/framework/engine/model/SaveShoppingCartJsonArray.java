/*
 * One cart line, a product number and a quantity, both strings, carried in the list inside
 * SaveShoppingCartJson.
 */
package com.example.zngkdt.framework.engine.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class SaveShoppingCartJsonArray extends HttpEntity {

    private String productNO;
    private String quantity;

    public void setProductNO(String productNO) {
        this.productNO = productNO;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
