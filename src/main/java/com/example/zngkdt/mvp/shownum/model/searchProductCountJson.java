/*
 * Reply wrapper that adds a single searchProductCountData payload to AllJson's fields.
 */
package com.example.zngkdt.mvp.shownum.model;

import com.example.zngkdt.framework.model.AllJson;

public class searchProductCountJson extends AllJson {

    private searchProductCountData data;

    public searchProductCountData getData() {
        return data;
    }
}
