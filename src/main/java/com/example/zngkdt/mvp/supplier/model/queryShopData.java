/*
 * Data part of a shop-search response: one page of shops plus the total seller count, which is
 * kept as text.
 */
package com.example.zngkdt.mvp.supplier.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class queryShopData extends HttpEntity {


    private List<queryShopArray> array;
    /**
     * The presenter puts this text straight into the result-count line without parsing it.
     */
    private String totalSellers;

    public List<queryShopArray> getArray() {
        return array;
    }

    public void setArray(List<queryShopArray> array) {
        this.array = array;
    }

    public String getTotalSellers() {
        return totalSellers;
    }

    public void setTotalSellers(String totalSellers) {
        this.totalSellers = totalSellers;
    }
}
