package com.example.zngkdt.mvp.car.model;

import com.example.zngkdt.framework.model.HttpEntity;

/**
 * One cart item; innerIsCheck marks it for the order.
 */
public class shoppingCartsearchProductListproductProductData extends HttpEntity {

    private String productNO;
    private String productName;
    private String defPicture;
    private String quantity;
    private String marketPrice;
    private String totalAmount;
    private String classID;
    private String businessID;
    private String shopName;
    private String sellRange;
    private String shopProvinceID;
    private boolean innerIsCheck;

    public String getProductNO() {
        return productNO;
    }

    public void setProductNO(String productNO) {
        this.productNO = productNO;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDefPicture() {
        return defPicture;
    }

    public void setDefPicture(String defPicture) {
        this.defPicture = defPicture;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getClassID() {
        return classID;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSellRange() {
        return sellRange;
    }

    public void setSellRange(String sellRange) {
        this.sellRange = sellRange;
    }

    public String getShopProvinceID() {
        return shopProvinceID;
    }

    public void setShopProvinceID(String shopProvinceID) {
        this.shopProvinceID = shopProvinceID;
    }

    public boolean isInnerIsCheck() {
        return innerIsCheck;
    }

    public void setInnerIsCheck(boolean innerIsCheck) {
        this.innerIsCheck = innerIsCheck;
    }
}
