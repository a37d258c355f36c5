/*
 * A brand name and ID; ScreenPager1Fragment only checks whether the brand list is non-empty.
 */
package com.example.zngkdt.mvp.productlist.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class queryAttributeBrands extends HttpEntity {
    private String brandName;
    private String brandID;

    public String getBrandName() {
        return brandName;
    }

    public String getBrandID() {
        return brandID;
    }
}
