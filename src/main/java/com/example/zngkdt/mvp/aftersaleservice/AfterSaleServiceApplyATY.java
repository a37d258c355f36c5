package com.example.zngkdt.mvp.aftersaleservice;

import com.example.zngkdt.mvp.Base.BaseTitleATY;

/**
 * 申请售后
 */
public class AfterSaleServiceApplyATY extends BaseTitleATY {
}
