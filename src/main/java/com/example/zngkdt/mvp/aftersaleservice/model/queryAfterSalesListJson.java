package com.example.zngkdt.mvp.aftersaleservice.model;

import com.example.zngkdt.mvp.order.model.ListJson;

public class queryAfterSalesListJson extends ListJson<queryAfterSalesListArray> {
}
