/*
 * A finished order offered for after-sale: its number, one return flag for the whole order, and
 * its products, each drawn as a nested row.
 */
package com.example.zngkdt.mvp.aftersaleservice.model;

import com.example.zngkdt.framework.model.HttpEntity;
import java.util.List;

/**
 * A finished order whose products can be sent to after-sale.
 */
public class afterqueryOrderListArray extends HttpEntity {

    private String orderNO;
    /**
     * Kept as a String and handed unchanged to the product adapter and on to the apply screen.
     */
    private String isAllowReturn;
    private List<afterqueryOrderListProducts> products;

    public String getOrderNO() {
        return orderNO;
    }

    public String getIsAllowReturn() {
        return isAllowReturn;
    }

    public List<afterqueryOrderListProducts> getProducts() {
        return products;
    }
}
