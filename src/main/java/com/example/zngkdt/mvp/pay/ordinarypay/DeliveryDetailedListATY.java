package com.example.zngkdt.mvp.pay.ordinarypay;

import com.example.zngkdt.mvp.Base.BaseTitleATY;

/**
 * 配送清单
 */
public class DeliveryDetailedListATY extends BaseTitleATY {
}
