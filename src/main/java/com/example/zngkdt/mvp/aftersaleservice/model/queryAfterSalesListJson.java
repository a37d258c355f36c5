package com.example.zngkdt.mvp.aftersaleservice.model;

import com.example.zngkdt.framework.model.AllJson;

public class queryAfterSalesListJson extends AllJson {

    private queryAfterSalesListData data;

    public queryAfterSalesListData getData() {
        return data;
    }
}
