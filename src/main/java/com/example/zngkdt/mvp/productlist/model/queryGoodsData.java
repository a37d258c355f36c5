package com.example.zngkdt.mvp.productlist.model;

import com.example.zngkdt.framework.model.HttpEntity;
import java.util.List;

public class queryGoodsData extends HttpEntity {

    private List<queryGoodsArray> array;

    public List<queryGoodsArray> getArray() {
        return array;
    }
}
