/*
 * Outer layer of the spec filter submit body, wrapping one data object that is set through
 * setData.
 */
package com.example.zngkdt.mvp.productlist.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class mquerySpeciProductSubmitJson extends HttpEntity {
    private mquerySpeciProductSubmitData data;

    public mquerySpeciProductSubmitData getData() {
        return data;
    }

    public void setData(mquerySpeciProductSubmitData data) {
        this.data = data;
    }
}
