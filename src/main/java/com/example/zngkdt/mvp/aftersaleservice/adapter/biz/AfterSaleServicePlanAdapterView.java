package com.example.zngkdt.mvp.aftersaleservice.adapter.biz;

/**
 * The after-sale request list adapter, as its presenter sees it.
 */
public interface AfterSaleServicePlanAdapterView {
}
