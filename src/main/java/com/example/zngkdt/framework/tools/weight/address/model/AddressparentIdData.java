package com.example.zngkdt.framework.tools.weight.address.model;

import com.example.zngkdt.framework.model.HttpEntity;
import java.util.List;

public class AddressparentIdData extends HttpEntity {

    private List<AddressparentIdArray> array;

    public List<AddressparentIdArray> getArray() {
        return array;
    }
}
