/*
 * Typed list reply whose rows are the user's after-sale requests.
 */
package com.example.zngkdt.mvp.aftersaleservice.model;

import com.example.zngkdt.framework.model.ListJson;

public class queryAfterSalesListJson extends ListJson<queryAfterSalesListArray> {
}
