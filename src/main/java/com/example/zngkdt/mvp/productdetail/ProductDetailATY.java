package com.example.zngkdt.mvp.productdetail;

import com.example.zngkdt.mvp.Base.BaseTitleATY;

/**
 * 商品详情
 */
public class ProductDetailATY extends BaseTitleATY {
}
