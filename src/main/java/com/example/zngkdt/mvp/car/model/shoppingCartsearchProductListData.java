/*
 * Body of the cart reply: a list of groups, each holding its own list of cart items.
 */
package com.example.zngkdt.mvp.car.model;

import com.example.zngkdt.framework.model.HttpEntity;
import java.util.List;

public class shoppingCartsearchProductListData extends HttpEntity {

    private List<shoppingCartsearchProductListProductArray> productArray;

    public List<shoppingCartsearchProductListProductArray> getProductArray() {
        return productArray;
    }
}
