package com.example.zngkdt.mvp.order.adapter.biz;

/**
 * The order list adapter, as its presenter sees it.
 */
public interface AllOrderAdapterView {
}
