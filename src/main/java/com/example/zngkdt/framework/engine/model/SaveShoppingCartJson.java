/*
 * Request body for adding to a cart: a buyer id and a list of product lines, filled through
 * setters and sent whole as one form field by ManagerEngine.saveShoppingCart.
 */
package com.example.zngkdt.framework.engine.model;

import com.example.zngkdt.framework.model.HttpEntity;
import java.util.List;

/**
 * 加入购物车的请求
 */
public class SaveShoppingCartJson extends HttpEntity {

    private String buyerID;
    private List<SaveShoppingCartJsonArray> jsonArray;

    public void setBuyerID(String buyerID) {
        this.buyerID = buyerID;
    }

    public void setJsonArray(List<SaveShoppingCartJsonArray> jsonArray) {
        this.jsonArray = jsonArray;
    }
}
