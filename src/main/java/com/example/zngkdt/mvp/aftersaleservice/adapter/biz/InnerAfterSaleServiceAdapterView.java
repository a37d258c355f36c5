package com.example.zngkdt.mvp.aftersaleservice.adapter.biz;

/**
 * The after-sale product rows adapter, as its presenter sees it.
 */
public interface InnerAfterSaleServiceAdapterView {
}
