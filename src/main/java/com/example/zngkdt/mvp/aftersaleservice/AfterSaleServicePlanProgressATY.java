package com.example.zngkdt.mvp.aftersaleservice;

import com.example.zngkdt.mvp.Base.BaseTitleATY;

/**
 * 售后进度
 */
public class AfterSaleServicePlanProgressATY extends BaseTitleATY {
}
