/*
 * Shows an order's tracking details as three text lines: order number, logistics company and
 * tracking number, each read from the launch intent's extras when the view is set up.
 */
package com.example.zngkdt.mvp.order;

import android.os.Bundle;

import com.example.zngkdt.mvp.Base.BaseTextATY;

/**
 * 订单跟踪: extras orderNO, logisticsName and logisticsNO.
 */
public class OrderTrackingATY extends BaseTextATY {

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        text_page_layout_text.setText("订单号: " + extras.getString("orderNO") + "\n物流公司: " + extras.getString("logisticsName")
                + "\n物流单号: " + extras.getString("logisticsNO"));
    }
}
