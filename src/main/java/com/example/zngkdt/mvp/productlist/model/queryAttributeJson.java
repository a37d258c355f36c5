/*
 * Envelope of the attribute query; ScreenPager1Fragment reads its data without checking the code.
 */
package com.example.zngkdt.mvp.productlist.model;

import com.example.zngkdt.framework.model.AllJson;

public class queryAttributeJson extends AllJson {
    private queryAttributeData data;

    public queryAttributeData getData() {
        return data;
    }
}
