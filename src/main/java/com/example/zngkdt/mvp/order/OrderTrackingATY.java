package com.example.zngkdt.mvp.order;

import com.example.zngkdt.mvp.Base.BaseTitleATY;

/**
 * 订单跟踪
 */
public class OrderTrackingATY extends BaseTitleATY {
}
