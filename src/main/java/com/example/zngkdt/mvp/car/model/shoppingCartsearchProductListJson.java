package com.example.zngkdt.mvp.car.model;

import com.example.zngkdt.framework.model.AllJson;

/**
 * The cart reply; the checked items of its shops are the order that WriteOrderATY writes.
 */
public class shoppingCartsearchProductListJson extends AllJson {

    private shoppingCartsearchProductListData data;

    public shoppingCartsearchProductListData getData() {
        return data;
    }
}
