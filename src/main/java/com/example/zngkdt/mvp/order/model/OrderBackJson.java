/*
 * Reply of an order action: AllJson's shared fields plus an OrderBackData under data.
 */
package com.example.zngkdt.mvp.order.model;

import com.example.zngkdt.framework.model.AllJson;

public class OrderBackJson extends AllJson {

    private OrderBackData data;

    public OrderBackData getData() {
        return data;
    }
}
