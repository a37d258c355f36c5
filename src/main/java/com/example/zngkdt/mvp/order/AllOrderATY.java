package com.example.zngkdt.mvp.order;

import com.example.zngkdt.mvp.Base.BaseTitleATY;

/**
 * 全部订单
 */
public class AllOrderATY extends BaseTitleATY {
}
