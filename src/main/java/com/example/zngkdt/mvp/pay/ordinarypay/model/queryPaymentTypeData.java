package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;
import java.util.List;

/**
 * productNos: the products that can't be paid on delivery.
 */
public class queryPaymentTypeData extends HttpEntity {

    private List<queryaymentTypeArray> array;
    private List<String> productNos;

    public List<queryaymentTypeArray> getArray() {
        return array;
    }

    public List<String> getProductNos() {
        return productNos;
    }
}
