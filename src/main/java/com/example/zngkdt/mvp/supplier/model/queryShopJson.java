/*
 * Reply wrapper that adds one queryShopData payload to AllJson's fields.
 */
package com.example.zngkdt.mvp.supplier.model;

import com.example.zngkdt.framework.model.AllJson;

public class queryShopJson extends AllJson {

    private queryShopData data;

    public queryShopData getData() {
        return data;
    }
}
