/*
 * The order list reply: a ListJson whose data array holds searchOrderListArray rows.
 */
package com.example.zngkdt.mvp.order.model;

import com.example.zngkdt.framework.model.ListJson;

public class searchOrderListJson extends ListJson<searchOrderListArray> {
}
