/*
 * Typed list reply whose rows are finished orders offered for after-sale.
 */
package com.example.zngkdt.mvp.aftersaleservice.model;

import com.example.zngkdt.framework.model.ListJson;

public class afterqueryOrderListJson extends ListJson<afterqueryOrderListArray> {
}
