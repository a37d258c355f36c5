/*
 * AllJson response carrying a queryPaymentTypeData payload, read through getData.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.AllJson;

public class queryPaymentTypeJson extends AllJson {

    private queryPaymentTypeData data;

    public queryPaymentTypeData getData() {
        return data;
    }
}
