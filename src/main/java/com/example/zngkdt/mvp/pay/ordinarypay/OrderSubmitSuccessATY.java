package com.example.zngkdt.mvp.pay.ordinarypay;

import com.example.zngkdt.mvp.Base.BaseTitleATY;

/**
 * 提交成功
 */
public class OrderSubmitSuccessATY extends BaseTitleATY {
}
