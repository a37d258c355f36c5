/*
 * One chosen filter value, stored in the selection map by ScreenPager1Fragment: the value ID and
 * whether it came from the brand group.
 */
package com.example.zngkdt.mvp.productlist.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class SelectAttJson extends HttpEntity {
    private String id;
    private boolean brand;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isBrand() {
        return brand;
    }

    public void setBrand(boolean brand) {
        this.brand = brand;
    }
}
