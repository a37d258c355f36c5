/*
 * One value of a specification plus a select flag. Unlike the parent specification, both fields
 * are writable, and the flag stays false until setSelect marks the value chosen.
 */
package com.example.zngkdt.mvp.productlist.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class querySpeciProductRelSpeciValueNames extends HttpEntity {
    private String speciValueName;
    private boolean select;

    public String getSpeciValueName() {
        return speciValueName;
    }

    public void setSpeciValueName(String speciValueName) {
        this.speciValueName = speciValueName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
