/*
 * Freight payload: a totalFreight string plus per-business queryProductFreightArray entries.
 * Nothing here checks that the entries add up to the total.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;
import java.util.List;

public class queryProductFreightData extends HttpEntity {

    private String totalFreight;
    private List<queryProductFreightArray> array;

    public String getTotalFreight() {
        return totalFreight;
    }

    public List<queryProductFreightArray> getArray() {
        return array;
    }
}
