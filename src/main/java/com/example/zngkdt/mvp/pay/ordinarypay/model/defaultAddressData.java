/*
 * Wraps a single addressListArray exposed read-only through getAddress; the class has no setter
 * and address may be null.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;
import com.example.zngkdt.mvp.deliveryaddress.model.addressListArray;

public class defaultAddressData extends HttpEntity {

    private addressListArray address;

    public addressListArray getAddress() {
        return address;
    }
}
