/*
 * Pairs a businessID with its freight amount, both read-only strings with no numeric parsing.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class queryProductFreightArray extends HttpEntity {

    private String businessID;
    private String freight;

    public String getBusinessID() {
        return businessID;
    }

    public String getFreight() {
        return freight;
    }
}
