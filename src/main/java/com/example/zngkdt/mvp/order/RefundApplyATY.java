package com.example.zngkdt.mvp.order;

import com.example.zngkdt.mvp.Base.BaseTitleATY;

/**
 * 申请退款
 */
public class RefundApplyATY extends BaseTitleATY {
}
