/*
 * AllJson response carrying a queryProductFreightData payload, read through getData.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.AllJson;

public class queryProductFreightJson extends AllJson {

    private queryProductFreightData data;

    public queryProductFreightData getData() {
        return data;
    }
}
