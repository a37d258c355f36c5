package com.example.zngkdt.mvp.aftersaleservice.model;

import com.example.zngkdt.mvp.order.model.ListJson;

public class afterqueryOrderListJson extends ListJson<afterqueryOrderListArray> {
}
