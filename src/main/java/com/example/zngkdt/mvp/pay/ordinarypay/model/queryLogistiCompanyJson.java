/*
 * AllJson response carrying a queryLogistiCompanyData payload, read through getData.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.AllJson;

public class queryLogistiCompanyJson extends AllJson {

    private queryLogistiCompanyData data;

    public queryLogistiCompanyData getData() {
        return data;
    }
}
