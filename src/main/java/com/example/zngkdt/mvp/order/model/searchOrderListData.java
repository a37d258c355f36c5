package com.example.zngkdt.mvp.order.model;

import com.example.zngkdt.framework.model.HttpEntity;
import java.util.List;

/**
 * One page of the user's orders, newest first.
 */
public class searchOrderListData extends HttpEntity {

    private List<searchOrderListArray> array;

    public List<searchOrderListArray> getArray() {
        return array;
    }
}
