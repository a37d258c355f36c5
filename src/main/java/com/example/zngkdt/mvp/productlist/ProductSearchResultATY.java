package com.example.zngkdt.mvp.productlist;

import com.example.zngkdt.mvp.Base.BaseTitleATY;

/**
 * 搜索结果
 */
public class ProductSearchResultATY extends BaseTitleATY {
}
