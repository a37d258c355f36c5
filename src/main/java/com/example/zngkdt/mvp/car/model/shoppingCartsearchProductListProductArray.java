/*
 * One group of the cart reply; its productData list holds the cart items, each marked for ordering
 * on its own.
 */
package com.example.zngkdt.mvp.car.model;

import com.example.zngkdt.framework.model.HttpEntity;
import java.util.List;

public class shoppingCartsearchProductListProductArray extends HttpEntity {

    private List<shoppingCartsearchProductListproductProductData> productData;

    public List<shoppingCartsearchProductListproductProductData> getProductData() {
        return productData;
    }
}
