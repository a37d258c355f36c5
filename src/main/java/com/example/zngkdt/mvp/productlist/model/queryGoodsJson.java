package com.example.zngkdt.mvp.productlist.model;

import com.example.zngkdt.framework.model.AllJson;

public class queryGoodsJson extends AllJson {

    private queryGoodsData data;

    public queryGoodsData getData() {
        return data;
    }
}
