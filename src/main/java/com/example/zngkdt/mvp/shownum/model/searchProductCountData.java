/*
 * Holds the cart item total as a string, exposed through a getter only.
 */
package com.example.zngkdt.mvp.shownum.model;

import com.example.zngkdt.framework.model.HttpEntity;

/**
 * 购物车里的商品件数
 */
public class searchProductCountData extends HttpEntity {

    private String total;

    public String getTotal() {
        return total;
    }
}
