package com.example.zngkdt.mvp.aftersaleservice.model;

import com.example.zngkdt.framework.model.AllJson;

public class afterqueryOrderListJson extends AllJson {

    private afterqueryOrderListData data;

    public afterqueryOrderListData getData() {
        return data;
    }
}
