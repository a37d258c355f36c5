/*
 * Filter payload of brands and attribute groups. A non-empty brands list makes
 * ScreenPager1Fragment mark attribute group 0 as the brand group.
 */
package com.example.zngkdt.mvp.productlist.model;

import java.util.List;

import com.example.zngkdt.framework.model.HttpEntity;

public class queryAttributeData extends HttpEntity {
    private List<queryAttributeBrands> brands;
    private List<queryAttributeAttribute> attribute;

    public List<queryAttributeBrands> getBrands() {
        return brands;
    }

    public List<queryAttributeAttribute> getAttribute() {
        return attribute;
    }
}
