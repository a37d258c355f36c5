/*
 * One after-sale request as the progress list and progress screen read it: identifiers, product,
 * status, the shop's contact details and the shipment details.
 */
package com.example.zngkdt.mvp.aftersaleservice.model;

import com.example.zngkdt.framework.model.HttpEntity;

/**
 * One after-sale request. status: 1 待审核, 2 待发货, 3 已发货, 4 待收货, 5 已完成, 6 已取消, 7 审核未通过.
 */
public class queryAfterSalesListArray extends HttpEntity {

    private String afterSalesNO;
    private String productName;
    private String picture;
    private String quantity;
    /**
     * A status digit kept as a String: it is parsed to an index into aftersale_status for its
     * name, and matched by substring against the button rules in the progress list adapter.
     */
    private String status;
    private String businessName;
    private String businessAddress;
    private String businessPhone;
    /**
     * When empty or null, the progress screen leaves out both logistics lines.
     */
    private String logisticsName;
    private String logisticsNumber;

    public String getAfterSalesNO() {
        return afterSalesNO;
    }

    public String getProductName() {
        return productName;
    }

    public String getPicture() {
        return picture;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getStatus() {
        return status;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public String getLogisticsNumber() {
        return logisticsNumber;
    }
}
