package com.example.zngkdt.mvp.seller;

import com.example.zngkdt.mvp.Base.BaseTitleATY;

/**
 * 店铺
 */
public class sellerContainer extends BaseTitleATY {
}
