package com.example.zngkdt.framework.tools.weight.address.model;

import com.example.zngkdt.framework.model.AllJson;

public class AddressparentIdJson extends AllJson {

    private AddressparentIdData data;

    public AddressparentIdData getData() {
        return data;
    }
}
