package com.example.zngkdt.mvp.aftersaleservice.model;

import com.example.zngkdt.framework.model.HttpEntity;
import java.util.List;

public class queryAfterSalesListData extends HttpEntity {

    private List<queryAfterSalesListArray> array;

    public List<queryAfterSalesListArray> getArray() {
        return array;
    }
}
