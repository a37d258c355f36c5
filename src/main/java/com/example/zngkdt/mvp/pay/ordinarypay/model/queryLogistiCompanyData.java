/*
 * Payload holding the list of queryLogistiCompanyLogistics entries; the list is read-only here and
 * callers must allow for null.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;
import java.util.List;

public class queryLogistiCompanyData extends HttpEntity {

    private List<queryLogistiCompanyLogistics> logistics;

    public List<queryLogistiCompanyLogistics> getLogistics() {
        return logistics;
    }
}
