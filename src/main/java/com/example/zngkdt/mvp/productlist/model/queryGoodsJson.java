/*
 * Typed list reply whose entries are queryGoodsArray items, adding nothing to ListJson.
 */
package com.example.zngkdt.mvp.productlist.model;

import com.example.zngkdt.framework.model.ListJson;

public class queryGoodsJson extends ListJson<queryGoodsArray> {
}
