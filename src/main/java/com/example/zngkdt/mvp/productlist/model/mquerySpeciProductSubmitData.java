/*
 * Wraps the list of spec filters to submit. The list is held as given, without a copy or null
 * check.
 */
package com.example.zngkdt.mvp.productlist.model;

import java.util.List;

import com.example.zngkdt.framework.model.HttpEntity;

public class mquerySpeciProductSubmitData extends HttpEntity {
    private List<mquerySpeciProductSubmitArray> array;

    public List<mquerySpeciProductSubmitArray> getArray() {
        return array;
    }

    public void setArray(List<mquerySpeciProductSubmitArray> array) {
        this.array = array;
    }
}
