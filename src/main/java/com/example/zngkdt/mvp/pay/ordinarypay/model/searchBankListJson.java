/*
 * AllJson response carrying a searchBankListData payload, read through getData.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.AllJson;

public class searchBankListJson extends AllJson {

    private searchBankListData data;

    public searchBankListData getData() {
        return data;
    }
}
