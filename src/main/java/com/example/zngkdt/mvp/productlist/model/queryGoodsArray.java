/*
 * One product row from the list response, with every field kept as a string.
 * ProductFragmentPresenter receives one of these and uses its product number to request the full
 * detail.
 */
package com.example.zngkdt.mvp.productlist.model;

import com.example.zngkdt.framework.model.HttpEntity;

/**
 * 商品列表的一行
 */
public class queryGoodsArray extends HttpEntity {

    /**
     * Passed by ProductFragmentPresenter.loadData to queryProductDetail.
     */
    private String productNO;
    private String businessID;
    private String defPicture;
    private String productName;
    private String title;
    private String productPrice;
    private String salesAmount;
    private String shopName;

    public String getProductNO() {
        return productNO;
    }

    public String getBusinessID() {
        return businessID;
    }

    public String getDefPicture() {
        return defPicture;
    }

    public String getProductName() {
        return productName;
    }

    public String getTitle() {
        return title;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getSalesAmount() {
        return salesAmount;
    }

    public String getShopName() {
        return shopName;
    }
}
