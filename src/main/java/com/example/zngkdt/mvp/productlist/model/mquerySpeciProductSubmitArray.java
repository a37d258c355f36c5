/*
 * One spec filter to send: a spec name and its value names in one string. It has setters only, so
 * it is filled before sending and not read here.
 */
package com.example.zngkdt.mvp.productlist.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class mquerySpeciProductSubmitArray extends HttpEntity {
    private String speciName;
    private String speciValueNames;

    public void setSpeciName(String speciName) {
        this.speciName = speciName;
    }

    public void setSpeciValueNames(String speciValueNames) {
        this.speciValueNames = speciValueNames;
    }
}
