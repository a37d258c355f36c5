package com.example.zngkdt.mvp.car;

import com.example.zngkdt.mvp.Base.BaseTitleATY;

/**
 * 购物车
 */
public class CarATY extends BaseTitleATY {
}
