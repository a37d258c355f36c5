package com.example.zngkdt.mvp.order.model;

import com.example.zngkdt.framework.model.AllJson;

public class searchOrderListJson extends AllJson {

    private searchOrderListData data;

    public searchOrderListData getData() {
        return data;
    }
}
