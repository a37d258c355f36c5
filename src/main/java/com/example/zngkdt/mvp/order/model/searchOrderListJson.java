package com.example.zngkdt.mvp.order.model;

public class searchOrderListJson extends ListJson<searchOrderListArray> {
}
