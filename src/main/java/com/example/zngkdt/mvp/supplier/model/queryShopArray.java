/*
 * Read-only record of one shop. Every field is a string with a getter and no setter, so callers
 * must parse numeric values such as salesCount or compare them as strings. Each field stays null
 * unless it is filled reflectively.
 */
package com.example.zngkdt.mvp.supplier.model;

import com.example.zngkdt.framework.model.HttpEntity;

/**
 * 一家店铺. shopStatus: 1 营业, 0 休息, 2 停运
 */
public class queryShopArray extends HttpEntity {

    private String shopID;
    private String shopName;
    private String brandName;
    private String businessName;
    private String className;
    private String salesCount;
    private String address;
    /**
     * Compare this as a string code such as "1", not as a number.
     */
    private String shopStatus;
    private String sellerIdentification;

    public String getShopID() {
        return shopID;
    }

    public String getShopName() {
        return shopName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getClassName() {
        return className;
    }

    public String getSalesCount() {
        return salesCount;
    }

    public String getAddress() {
        return address;
    }

    public String getShopStatus() {
        return shopStatus;
    }

    public String getSellerIdentification() {
        return sellerIdentification;
    }
}
