/*
 * AllJson response whose payload is a defaultAddressData, read through getData.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.AllJson;

public class defaultAddressJson extends AllJson {

    private defaultAddressData data;

    public defaultAddressData getData() {
        return data;
    }
}
