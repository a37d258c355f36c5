/*
 * Holds one logistics record as four string fields, extending HttpEntity, with plain getters and
 * setters and no checks, so a field stays null until its setter runs.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class queryLogistiCompanyLogistics extends HttpEntity {

    private String logisticsName;
    private String id;
    /**
     * The flags isDelivery and isDefault are strings, so callers compare them to text such as "0"
     * rather than testing booleans.
     */
    private String isDelivery;
    private String isDefault;


    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getIsDelivery() {
        return isDelivery;
    }

    public void setIsDelivery(String isDelivery) {
        this.isDelivery = isDelivery;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }
}
