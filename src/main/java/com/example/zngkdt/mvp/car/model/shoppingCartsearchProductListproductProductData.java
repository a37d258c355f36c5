/*
 * One cart item as the reply gives it: product, quantity and prices as strings, class, seller and
 * shop data, and a check mark.
 */
package com.example.zngkdt.mvp.car.model;

import com.example.zngkdt.framework.model.HttpEntity;

/**
 * One cart item; innerIsCheck marks it for the order.
 */
public class shoppingCartsearchProductListproductProductData extends HttpEntity {

    private String productNO;
    private String productName;
    /**
     * Quantity and amounts are strings, so any arithmetic must parse them first.
     */
    private String quantity;
    private String marketPrice;
    private String totalAmount;
    private String classID;
    private String businessID;
    private String shopName;
    private String sellRange;
    private String shopProvinceID;
    /**
     * Primitive, so it is false unless the reply sets it; it is read-only from outside this class.
     */
    private boolean innerIsCheck;

    public String getProductNO() {
        return productNO;
    }

    public String getProductName() {
        return productName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getClassID() {
        return classID;
    }

    public String getBusinessID() {
        return businessID;
    }

    public String getShopName() {
        return shopName;
    }

    public String getSellRange() {
        return sellRange;
    }

    public String getShopProvinceID() {
        return shopProvinceID;
    }

    public boolean isInnerIsCheck() {
        return innerIsCheck;
    }
}
