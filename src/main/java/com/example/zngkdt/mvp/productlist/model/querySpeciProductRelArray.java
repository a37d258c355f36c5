/*
 * Read-only model of one specification: a name plus its value entries. With no setters, both
 * fields stay null unless they are set reflectively.
 */
package com.example.zngkdt.mvp.productlist.model;

import java.util.List;

import com.example.zngkdt.framework.model.HttpEntity;

public class querySpeciProductRelArray extends HttpEntity {
    private String speciName;
    private List<querySpeciProductRelSpeciValueNames> speciValueNames;

    public String getSpeciName() {
        return speciName;
    }

    public List<querySpeciProductRelSpeciValueNames> getSpeciValueNames() {
        return speciValueNames;
    }
}
