package com.example.zngkdt.mvp.aftersaleservice.model;

import com.example.zngkdt.framework.model.HttpEntity;
import java.util.List;

public class afterqueryOrderListData extends HttpEntity {

    private List<afterqueryOrderListArray> array;

    public List<afterqueryOrderListArray> getArray() {
        return array;
    }
}
