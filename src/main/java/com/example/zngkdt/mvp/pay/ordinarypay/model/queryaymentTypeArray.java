/*
 * A payment type's code, name and message, all read-only, plus a mutable select flag that
 * ChoosePDATYAdapter turns into a checked or unchecked box image.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;

/**
 * One payment type; code "1" is cash on delivery, "2" online payment.
 */
public class queryaymentTypeArray extends HttpEntity {

    private String paymentTypeCode;
    private String paymentTypeName;
    private String paymentMessage;
    /**
     * Starts false as a Java boolean field and changes only through setSelect.
     */
    private boolean select;

    public String getPaymentTypeCode() {
        return paymentTypeCode;
    }

    public String getPaymentTypeName() {
        return paymentTypeName;
    }

    public String getPaymentMessage() {
        return paymentMessage;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
