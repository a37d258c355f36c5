/*
 * AllJson wrapper for a saveOrderInfoData; unlike the other wrappers here it has setData, so the
 * payload can be built or replaced in code.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.AllJson;

public class saveOrderInfoJson extends AllJson {

    private saveOrderInfoData data;

    public saveOrderInfoData getData() {
        return data;
    }

    public void setData(saveOrderInfoData data) {
        this.data = data;
    }
}
